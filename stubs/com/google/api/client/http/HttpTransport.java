// Stand-in for the Google API client's HTTP transport (google-http-client), which has no server to
// reach on this machine: the Drive stand-in keeps its files locally and sends nothing.
package com.google.api.client.http;

/** The transport a client would send its requests through. */
public class HttpTransport {
}
