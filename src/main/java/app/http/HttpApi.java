/*
 * Declares two marker interfaces, one for an executable call and one for a client factory, neither
 * with methods.
 */
package app.http;

public interface HttpApi {

    interface ExecutableCall {
    }

    interface ClientFactoryApi {
    }

}
