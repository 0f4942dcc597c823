package app.fragments;

/**
 * Shared stateless action for callers that need one but have nothing to do.
 */
public final class NoOpAction extends ya.k_2 implements xa.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object b() {
        return la.n_2.a;
    }
}
