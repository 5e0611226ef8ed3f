/*
 * An options type with no fields or methods.
 */
package app.http;

public class RequestOptions {
}
