/*
 * Empty class whose only shown use is as the ignored constructor argument of LoanApiClient.
 */
package app.network.loan;

public class ApiModule {
}
