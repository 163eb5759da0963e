// Stand-in for androidx.databinding's DataBindingUtil.
package f.l;

public class d {

    public static b a_4;
}
