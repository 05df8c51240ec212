package app.function;

/**
 * Raw-typed single-argument function; argument and result are untyped Objects.
 */
public interface Mapper {
    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    Object apply(Object t);

}
