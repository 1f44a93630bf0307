/*
 * Callback contract whose one method returns a Details value on demand.
 */
package app.callbacks;

public interface DetailsProvider {
   Details provideDetails();
}
