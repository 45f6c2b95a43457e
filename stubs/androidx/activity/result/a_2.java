// Stand-in for a shrunk androidx helper: g(s) starts a StringBuilder with s.
package androidx.activity.result;

public final class a_2 {
    public static StringBuilder g(String start) {
        return new StringBuilder(start);
    }
}
