/** Short name for androidx.appcompat.app.AppCompatActivity, as a base class. */
package i.b.c;

public abstract class e extends androidx.appcompat.app.AppCompatActivity {}
