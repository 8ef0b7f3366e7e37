/*
 * Checks that the ids in R match the ones the packaged resource table assigns. For each nested R
 * type except styleable, every field is looked up by name and type, and the result is compared
 * with the field's value. Names the table does not know come back as 0 and are skipped; the final
 * count proves that at least one id was compared.
 */
package dotcom.max.katy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The committed R.java is the app's R: each name that the compiled table holds has R.java's id. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void compiledResourcesKeepRJavaIds() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable fields include int arrays, which getInt cannot read, and they are not
            // resource ids.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                int id = resources.getIdentifier(field.getName(), type.getSimpleName(), BuildConfig.APPLICATION_ID);
                if (id == 0) continue;
                // The failure message names the mismatched entry as type/name.
                assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
                checked++;
            }
        }
        assertTrue(checked > 0);
    }
}
