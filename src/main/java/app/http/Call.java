/*
 * Runs one prepared HTTP request and returns its response, or throws IOException.
 */
package app.http;

import java.io.IOException;

public interface Call {
    HttpResponse execute() throws IOException;
}
