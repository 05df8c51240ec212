import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Points class files that were compiled against the old support library at its AndroidX
 * successors, as the Android build's jetifier does: SmartRefreshLayout (refresh-layout-kernel
 * 2.1.0 and its headers) implements android.support.v4.view.NestedScrollingParent, which no jar
 * here holds, so the class fails to load without this.
 *
 * Run as a single-file program after the AARs' classes are extracted: java tools/Jetify.java DIR
 * rewrites in place every class under DIR whose constant pool names an android/support type.
 */
public class Jetify {
  /** Old prefix (a class or a package, in internal form) and its AndroidX name, longest first. */
  static final String[][] MAP = {
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/annotation/", "androidx/annotation/"},
  };

  public static void main(String[] args) throws IOException {
    List<Path> classes;
    try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
      classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
    }
    int n = 0;
    for (Path p : classes) {
      byte[] in = Files.readAllBytes(p);
      byte[] out = rewrite(in);
      if (out != null) {
        Files.write(p, out);
        n++;
      }
    }
    System.out.println("[jetify] " + n + " classes pointed at AndroidX in " + args[0]);
  }

  static String map(String s) {
    if (!s.contains("android/support/")) return s;
    for (String[] m : MAP) s = s.replace(m[0], m[1]);
    return s;
  }

  /** The class file with its Utf8 constants mapped, or null when none names android/support. */
  static byte[] rewrite(byte[] in) throws IOException {
    DataInputStream r = new DataInputStream(new java.io.ByteArrayInputStream(in));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(in.length + 256);
    DataOutputStream w = new DataOutputStream(bytes);
    w.writeInt(r.readInt()); // magic
    w.writeInt(r.readInt()); // minor, major
    int count = r.readUnsignedShort();
    w.writeShort(count);
    boolean changed = false;
    for (int i = 1; i < count; i++) {
      int tag = r.readUnsignedByte();
      w.writeByte(tag);
      switch (tag) {
        case 1: { // Utf8
          String s = r.readUTF();
          String t = map(s);
          changed |= !t.equals(s);
          w.writeUTF(t);
          break;
        }
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
          w.writeInt(r.readInt());
          break;
        case 5: case 6: // long, double: two slots
          w.writeLong(r.readLong());
          i++;
          break;
        case 7: case 8: case 16: case 19: case 20:
          w.writeShort(r.readUnsignedShort());
          break;
        case 15:
          w.writeByte(r.readUnsignedByte());
          w.writeShort(r.readUnsignedShort());
          break;
        default:
          throw new IOException("unknown constant pool tag " + tag);
      }
    }
    if (!changed) return null;
    r.transferTo(w); // the rest of the class refers to the pool by index only
    w.flush();
    return bytes.toByteArray();
  }
}
