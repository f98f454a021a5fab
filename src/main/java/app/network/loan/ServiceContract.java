/*
 * Empty interface, implemented by LoanApiClient, that declares no methods.
 */
package app.network.loan;

public interface ServiceContract {
}
