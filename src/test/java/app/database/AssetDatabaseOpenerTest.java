/*
 * Checks that asking AssetDatabaseOpener for a database whose asset is missing returns null and
 * records nothing for that name, so a later call will try the copy again.
 */
package app.database;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetDatabaseOpenerTest {
    @Test
    public void missingAssetGivesNoDatabaseAndCopiesAgainNextTime() {
        Context context = RuntimeEnvironment.getApplication();
        AssetDatabaseOpener opener = new AssetDatabaseOpener(context);
        assertNull(opener.openDatabase("none.db"));
        // The preferences file name is Class.toString(), which is the full class name with a
        // "class " prefix.
        assertFalse(context.getSharedPreferences(AssetDatabaseOpener.class.toString(), 0).contains("none.db"));
    }
}
