// Stand-in for androidx.databinding's DataBindingComponent.
package f.l;

public interface b {
}
