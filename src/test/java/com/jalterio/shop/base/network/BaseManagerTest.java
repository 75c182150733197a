/*
 * Runs a BaseManager subclass against the test server to check how responses reach a
 * SubscriberOnNextListener. TestManager builds Retrofit calls from TestApi, maps each envelope
 * through HttpResultFunc and passes the result to toSubscribe. run wraps a Result in a
 * ProgressSubscriber and waits until either callback marks it done. The tests cover a success
 * whose data is null, a server refusal whose message goes to onError, and a stopped server giving
 * the network error code.
 */
package com.jalterio.shop.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class BaseManagerTest {

    interface TestApi {
        @GET("version/getVersionFromServer")
        Observable<HttpResponse<Object>> version(@QueryMap Map<String, String> params);

        @GET("test/empty")
        Observable<HttpResponse<Object>> empty();
    }

    /** A manager as the app writes them: envelope unwrapped by HttpResultFunc. */
    static class TestManager extends BaseManager {
        void version(Map<String, String> params, ProgressSubscriber<Object> subscriber) {
            toSubscribe(BenRequestUtil.build(TestApi.class).version(params).map(new HttpResultFunc<Object>()), subscriber);
        }

        void empty(ProgressSubscriber<Object> subscriber) {
            toSubscribe(BenRequestUtil.build(TestApi.class).empty().map(new HttpResultFunc<Object>()), subscriber);
        }
    }

    static class Result implements SubscriberOnNextListener<Object> {
        boolean done;
        /**
         * A value distinct from null, so a test can tell that onNext never ran apart from onNext
         * receiving null.
         */
        Object value = "unset";
        int code;
        String message;

        @Override
        public void onNext(Object o) {
            value = o;
            done = true;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            code = errorCode;
            message = errorMsg;
            done = true;
        }
    }

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Result run(java.util.function.Consumer<ProgressSubscriber<Object>> call) {
        Result result = new Result();
        call.accept(new ProgressSubscriber<Object>(result, null, false));
        // Both callbacks set done, so the wait ends on success or on error alike.
        ShopTestServer.await(() -> result.done);
        return result;
    }

    @Test
    public void successWithNullDataReachesOnNext() {
        // The route returns null as its data; this still counts as success and reaches onNext with
        // null.
        server.route("GET", "test/empty", request -> null);
        Result result = run(s -> new TestManager().empty(s));
        assertNull(result.value);
        assertNull(result.message);
    }

    @Test
    public void refusalGivesServerMessageToOnError() {
        // Without a currentVersion parameter the server refuses with its message, and onNext never
        // runs, so value keeps its sentinel.
        Result result = run(s -> new TestManager().version(new HashMap<String, String>(), s));
        assertEquals("unset", result.value);
        assertEquals("缺少参数: currentVersion", result.message);
    }

    @Test
    public void networkFailureGivesNetError() {
        // The server is stopped before the call, so the connection fails and onError gets NETERROR
        // with a non-empty message.
        server.stop();
        Result result = run(s -> new TestManager().empty(s));
        assertEquals(HttpConstants.NETERROR, result.code);
        assertTrue(result.message.length() > 0);
    }
}
