/*
 * Resolves a URI to a file under a root directory from map b, keyed by the URI's first path
 * segment. a decodes that segment and the rest of the path, joins the rest to the root and
 * canonicalizes it, then rejects any result whose path does not start with the root's.
 */
package t;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class f_2 {
    public final HashMap b = new HashMap<>();
    public final String a;

    public f_2(String str) {
        this.a = str;
    }

    public final File a(Uri uri) {
        String path = uri.getEncodedPath();
        // The path must start with a segment followed by '/'. For example, "/images/a%20b.png"
        // gives the tag "images" and the name "a b.png", while a path with no second '/' makes
        // substring throw.
        int splitIndex = path.indexOf('/', 1);
        String tag = Uri.decode(path.substring(1, splitIndex));
        String decode = Uri.decode(path.substring(splitIndex + 1));
        File file = (File) this.b.get(tag);
        if (file == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File file2 = new File(file, decode);
        try {
            file2 = file2.getCanonicalFile();
            if (!file2.getPath().startsWith(file.getPath())) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            }
            return file2;
        } catch (IOException unused) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
        }
    }
}
