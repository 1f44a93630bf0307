/*
 * Callback contract whose one method returns an untyped Object on demand.
 */
package app.callbacks;

public interface ValueProvider {
   Object provideValue();
}
