/*
 * Starts a loopback HttpServer that records each request's headers and answers with an x-token
 * numbered by request count. Requests go through RetrofitManager.create, which passes no
 * interceptor, so the headers checked come from the one the Robolectric-created Application
 * installs.
 */
package com.obvanor.showmestore;

import com.obvanor.showmestore.utils.GumiTokenUtils;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.welvetix.orrnetlibrary.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;

import static org.junit.Assert.assertEquals;

/** The Application's interceptor: the headers every request carries, and the token each response hands back. */
@RunWith(RobolectricTestRunner.class)
public class ShowmiApplicationTest {

    interface Api {
        @GET
        Observable<ResponseBody> get(@Url String url);
    }

    private HttpServer server;
    private final List<Headers> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which the test reads back to build the base
        // url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders());
            // seen.size() is read after the add, so the first request gets token-1 and the second
            // gets token-2.
            exchange.getResponseHeaders().add("x-token", "token-" + seen.size());
            // The length 2 matches the two bytes of "{}".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void requestsCarryTheClientHeadersAndTheResponseTokenIsStored() {
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        GumiTokenUtils.setAccountToken("account-token");
        GumiTokenUtils.setxToken("member-token");
        Api api = RetrofitManager.create(base, Api.class);

        // blockingFirst waits for the response, so the headers are already recorded and the token
        // stored before the assertions run.
        api.get("account/member/select?id=1").blockingFirst();
        Headers account = seen.get(0);
        assertEquals("account-token", account.getFirst("x-token"));
        assertEquals("2", account.getFirst("x-client"));
        assertEquals("Android", account.getFirst("x-device"));
        assertEquals("1.52", account.getFirst("x-version"));
        // The first response's token-1 has replaced the member-token set before the call.
        assertEquals("token-1", GumiTokenUtils.getxToken());

        api.get("front/index").blockingFirst();
        // The front/ request carries the stored member token from the first response rather than
        // the account token, and its response replaces the stored token with token-2.
        assertEquals("token-1", seen.get(1).getFirst("x-token"));
        assertEquals("token-2", GumiTokenUtils.getxToken());

        // an answer without the header, such as a gateway's error page, keeps the stored token
        server.createContext("/static/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        // HttpServer picks the longest matching context, so this path reaches the /static/
        // handler, which sends no x-token.
        api.get("static/logo.png").blockingFirst();
        assertEquals("token-2", GumiTokenUtils.getxToken());
    }
}
