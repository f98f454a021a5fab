package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.promo.XorStrings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MyApplication is not in the build yet
public class GzipUtilsTest {

    @Test
    public void compressGivesGzipOfTheText() throws Exception {
        byte[] packed = GzipUtils.compress("{\"phone\":\"0812\"}", "UTF-8");
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(packed));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[64];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        assertEquals("{\"phone\":\"0812\"}", out.toString("UTF-8"));
        assertNull(GzipUtils.compress("", "UTF-8"));
    }

    @Test
    public void xorRepeatsTheKeyOverTheBytes() {
        byte[] data = {1, 2, 3, 4, 5};
        assertArrayEquals(new byte[] {'a' ^ 1, 'b' ^ 2, 'a' ^ 3, 'b' ^ 4, 'a' ^ 5}, XorStrings.xor(data, "ab"));
    }
}
