/** Short name for androidx.room.RoomDatabase, as a base class. */
package i.y;

public abstract class k_2 extends androidx.room.RoomDatabase {}
