package g.k;

import com.jalritec.cleanapps.module.filemanager.models.Medium;

import java.util.ArrayList;
import java.util.List;

/** Storage info: an app's size as the platform counts it (c, bytes), or a WeChat category's files and their size. */
public class e {
    public String title;
    public long c;
    public List<Medium> files = new ArrayList<>();
}
