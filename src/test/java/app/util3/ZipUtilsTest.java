package app.util3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZipUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test(expected = IOException.class)
    public void aCorruptArchiveReachesTheCaller() throws Exception {
        File archive = folder.newFile("model.zip");
        try (FileOutputStream out = new FileOutputStream(archive)) {
            out.write("not an archive".getBytes("UTF-8"));
        }
        ZipUtils.unzip(archive.getPath(), new File(folder.getRoot(), "model").getPath());
    }
}
