package i.n;

/** Stands for androidx.databinding.DataBindingComponent (which extends it), as the binding constructors name it. */
public interface c {
}
