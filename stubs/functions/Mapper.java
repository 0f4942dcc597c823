// Stand-in for a cursor-mapping function interface of Firebase's bundled event store (DispatchCallback kind 4).
package functions;

public interface Mapper {
    Object apply(Object obj);
}
