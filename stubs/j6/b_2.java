// Stand-in for Google datatransport: Encoding, a named payload encoding.
package j6;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
