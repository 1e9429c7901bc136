package i.y;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

/** Stands for androidx.room.RoomOpenHelper; a_2 = its Delegate, b = its ValidationResult. */
public class r extends RoomOpenHelper {
    public r(DatabaseConfiguration configuration, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }
    }

    public static class b extends RoomOpenHelper.ValidationResult {
        public b(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
