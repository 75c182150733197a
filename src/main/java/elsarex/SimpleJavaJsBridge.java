/*
 * Connects a WebView page to annotated Java methods. Builder.create checks its settings, builds
 * the bridge and registers it with the WebView under JAVA_BRIDGE_NAME. The constructor collects
 * every public @JavaInterface4JS method of the added objects into a name map and fails on a
 * duplicate name. A page message arrives through send, moves to the main thread and is parsed by
 * handleMessage, which looks up the method, builds its arguments with JavaMethod.buildArgs and
 * invokes it. Answers go back through respond, both for the bridge's own errors and, via
 * CallbackHandler proxies, when the Java method calls its callback.
 */
package elsarex;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elsarex.annotation.JavaInterface4JS;
import elsarex.annotation.Param;
import elsarex.annotation.ParamCallback;
import elsarex.annotation.ParamResponseStatus;

/**
 * Java 与 JS 之间的桥.
 * <p>
 * The page sends a message with
 * {@code window._JavaNativeBridge.send('<scheme>://<host>?{"interfaceName":"showPostDetail","callbackId":"1","params":{"msg":"x"}}')}.
 * The bridge calls the Java method marked {@code @JavaInterface4JS("showPostDetail")} on the main
 * thread, reading each {@code @Param} argument from "params" by its key. A {@code @ParamCallback}
 * argument is an interface proxy: calling it answers the page through
 * {@code <jsMethodName4Java>({"responseId":"1","params":{"status":0,"msg":"失败",...}})}.
 */
public class SimpleJavaJsBridge {

    /**
     * Name under which the bridge object is visible to the page's JavaScript.
     */
    public static final String JAVA_BRIDGE_NAME = "_JavaNativeBridge";

    private static final String TAG = "SimpleJavaJsBridge";

    private final WebView webView;
    private final String jsMethodName4Java;
    private final String protocol;
    private final boolean debug;
    /**
     * Keyed by the annotation value. It is filled only in the constructor and read afterwards on
     * the main thread.
     */
    private final Map<String, JavaMethod> javaMethods = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SimpleJavaJsBridge(Builder builder) {
        webView = builder.webView;
        jsMethodName4Java = builder.jsMethodName4Java;
        protocol = builder.scheme + "://" + builder.host + "?";
        debug = builder.debug;
        // Objects are scanned in the order they were added, so the first later method that reuses
        // a name triggers the exception.
        for (Object javaInterface : builder.javaInterfaces) {
            for (Method method : javaInterface.getClass().getMethods()) {
                JavaInterface4JS annotation = method.getAnnotation(JavaInterface4JS.class);
                if (annotation == null) {
                    continue;
                }
                if (javaMethods.containsKey(annotation.value())) {
                    throw new SimpleJSBridgeException("JS 接口重复定义: " + annotation.value());
                }
                javaMethods.put(annotation.value(), new JavaMethod(javaInterface, method));
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void install() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Registers this object under JAVA_BRIDGE_NAME. Of its methods, the page can call only
        // those marked @JavascriptInterface, here send.
        webView.addJavascriptInterface(this, JAVA_BRIDGE_NAME);
    }

    /**
     * Entry point for the page. Runs on the WebView's bridge thread, so the message is handed to
     * the main thread.
     */
    @JavascriptInterface
    public void send(final String message) {
        // Posting keeps messages in order, because the main looper runs posted tasks one after
        // another.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleMessage(message);
            }
        });
    }

    private void handleMessage(String message) {
        log("receive: " + message);
        // A null message or one with another prefix is dropped without any answer, even if it
        // carries a callback id.
        if (message == null || !message.startsWith(protocol)) {
            log("message ignored, protocol is " + protocol);
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(message.substring(protocol.length()));
        } catch (JSONException e) {
            log("message is no JSON: " + e.getMessage());
            return;
        }
        String interfaceName = json.optString("interfaceName");
        // optString gives an empty string for a missing key, which respond treats as "no answer
        // expected".
        String callbackId = json.optString("callbackId");
        JSONObject params = json.optJSONObject("params");
        // Missing or non-object params are treated as an empty object, so every @Param reads as
        // absent.
        if (params == null) {
            params = new JSONObject();
        }

        JavaMethod javaMethod = javaMethods.get(interfaceName);
        if (javaMethod == null) {
            // An unknown interface name is answered with the FAILED_METHOD_NOT_DEFINED code under
            // "status" and its text under "msg".
            respond(callbackId, statusParams(ResponseStatus.FAILED_METHOD_NOT_DEFINED, "status"));
            return;
        }

        Object[] args;
        try {
            args = javaMethod.buildArgs(params, callbackId);
        } catch (RuntimeException e) {
            log("param error: " + e);
            respond(callbackId, statusParams(ResponseStatus.FAILED_PARAM_ERROR, "status"));
            return;
        }
        try {
            // On success the bridge sends nothing itself; any answer comes only from the method
            // calling its callback proxy.
            javaMethod.method.invoke(javaMethod.owner, args);
        } catch (IllegalAccessException e) {
            throw new SimpleJSBridgeException(e.toString());
        } catch (InvocationTargetException e) {
            // An exception thrown by the Java method is unwrapped and rethrown on the main thread
            // instead of being turned into an answer to the page.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new SimpleJSBridgeException(String.valueOf(cause));
        }
    }

    private JSONObject statusParams(ResponseStatus status, String key) {
        JSONObject params = new JSONObject();
        try {
            params.put(key, status.getStatus());
            params.put("msg", status.getMsg());
        } catch (JSONException e) {
            // keys are non-null, cannot happen
        }
        return params;
    }

    /**
     * Answers the page's message callbackId. Without a callback id the page expects no answer.
     */
    private void respond(String callbackId, JSONObject params) {
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("responseId", callbackId);
            response.put("params", params);
        } catch (JSONException e) {
            return;
        }
        // The JSON text is pasted in as the argument of the JS function, for example
        // receiver({"responseId":"1","params":{...}}).
        final String script = jsMethodName4Java + "(" + response.toString() + ")";
        log("send: " + script);
        // evaluateJavascript always runs on the main thread; callbacks invoked from another thread
        // are posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(script, null);
                }
            });
        }
    }

    private void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Returns the first annotation of the requested type, or null. It serves both the bridge's own
     * methods and the callback interfaces.
     */
    private static <T extends Annotation> T findAnnotation(Annotation[] annotations, Class<T> type) {
        for (Annotation annotation : annotations) {
            if (type.isInstance(annotation)) {
                return type.cast(annotation);
            }
        }
        return null;
    }

    private static Object readParam(JSONObject params, String key, Class<?> type) {
        if (type == String.class) {
            // A missing or JSON-null value gives null; a number is passed on as its text.
            return params.has(key) && !params.isNull(key) ? params.optString(key) : null;
        } else if (type == int.class || type == Integer.class) {
            // A missing number gives 0 for a primitive type and null for a boxed one. A present
            // value is read through toNumber, and intValue truncates, so "12.7" becomes 12.
            return params.has(key) ? (Object) toNumber(params, key).intValue() : (type == int.class ? 0 : null);
        } else if (type == long.class || type == Long.class) {
            return params.has(key) ? (Object) toNumber(params, key).longValue() : (type == long.class ? 0L : null);
        } else if (type == double.class || type == Double.class) {
            return params.has(key) ? (Object) toNumber(params, key).doubleValue() : (type == double.class ? 0d : null);
        } else if (type == boolean.class || type == Boolean.class) {
            // optBoolean gives false when the key is missing or the value is not convertible, so a
            // Boolean parameter is never null.
            return params.optBoolean(key);
        } else if (type == JSONObject.class) {
            return params.optJSONObject(key);
        } else if (type == JSONArray.class) {
            return params.optJSONArray(key);
        }
        return params.opt(key);
    }

    private static Number toNumber(JSONObject params, String key) {
        Object value = params.opt(key);
        if (value instanceof Number) {
            return (Number) value;
        }
        try {
            // Non-Number values are parsed from their text, so "3" and "3.5" work. "abc" or JSON
            // null end as IllegalArgumentException, which handleMessage reports as a parameter
            // error.
            return Double.valueOf(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + key);
        }
    }

    /**
     * Parameters with neither annotation and proxy return values get the zero of a primitive type,
     * because unboxing null into a primitive throws.
     */
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (type == float.class) return 0f;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == char.class) return (char) 0;
        return null;
    }

    /**
     * A Java method the page may call, with the object it belongs to.
     */
    private class JavaMethod {
        final Object owner;
        final Method method;

        JavaMethod(Object owner, Method method) {
            this.owner = owner;
            this.method = method;
        }

        Object[] buildArgs(JSONObject params, String callbackId) {
            Class<?>[] types = method.getParameterTypes();
            Annotation[][] annotations = method.getParameterAnnotations();
            // One slot per declared parameter, matched by position with that parameter's
            // annotations.
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Param param = findAnnotation(annotations[i], Param.class);
                if (param != null) {
                    args[i] = readParam(params, param.value(), types[i]);
                } else if (findAnnotation(annotations[i], ParamCallback.class) != null) {
                    if (!types[i].isInterface()) {
                        throw new SimpleJSBridgeException("@ParamCallback 参数必须是接口: " + types[i]);
                    }
                    // Each message gets a new proxy bound to its callbackId, so the Java method
                    // can keep the callback and answer later.
                    args[i] = Proxy.newProxyInstance(types[i].getClassLoader(), new Class<?>[]{types[i]},
                            new CallbackHandler(callbackId));
                } else {
                    args[i] = defaultValue(types[i]);
                }
            }
            return args;
        }
    }

    /**
     * Turns a call on a callback interface into an answer to the page.
     */
    private class CallbackHandler implements InvocationHandler {
        private final String callbackId;

        CallbackHandler(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // The Object methods equals, hashCode and toString are answered locally and never sent
            // to the page.
            if (method.getDeclaringClass() == Object.class) {
                if ("equals".equals(method.getName())) {
                    return proxy == args[0];
                } else if ("hashCode".equals(method.getName())) {
                    return System.identityHashCode(proxy);
                }
                return "JSCallback(" + callbackId + ")";
            }
            JSONObject params = new JSONObject();
            Annotation[][] annotations = method.getParameterAnnotations();
            try {
                for (int i = 0; args != null && i < args.length; i++) {
                    ParamResponseStatus status = findAnnotation(annotations[i], ParamResponseStatus.class);
                    Param param = findAnnotation(annotations[i], Param.class);
                    if (status != null && args[i] instanceof ResponseStatus) {
                        // A ResponseStatus argument writes its code under the annotation's key, or
                        // under "status" when that key is empty. Its text is written under "msg".
                        String key = TextUtils.isEmpty(status.value()) ? "status" : status.value();
                        params.put(key, ((ResponseStatus) args[i]).getStatus());
                        params.put("msg", ((ResponseStatus) args[i]).getMsg());
                    } else if (param != null) {
                        // JSONObject.wrap converts collections, maps, arrays and primitives into
                        // JSON values; a null argument is sent as JSON null.
                        params.put(param.value(), args[i] == null ? JSONObject.NULL : JSONObject.wrap(args[i]));
                    }
                }
            } catch (JSONException e) {
                throw new SimpleJSBridgeException(e.getMessage());
            }
            // Every call of a callback method sends one answer, so calling it twice sends two
            // answers with the same responseId.
            respond(callbackId, params);
            return defaultValue(method.getReturnType());
        }
    }

    public static class Builder {
        private final List<Object> javaInterfaces = new ArrayList<>();
        private boolean debug;
        private WebView webView;
        private String jsMethodName4Java;
        private String scheme;
        private String host;

        /**
         * Adds an object whose {@code @JavaInterface4JS} methods the page may call.
         */
        public Builder addJavaInterface4JS(Object javaInterface) {
            if (javaInterface == null) {
                throw new IllegalArgumentException("javaInterface 不能为空");
            }
            javaInterfaces.add(javaInterface);
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /**
         * The JS function that receives answers, e.g. "_JSNativeBridge._handleMessageFromNative".
         */
        public Builder setJSMethodName4Java(String jsMethodName4Java) {
            this.jsMethodName4Java = jsMethodName4Java;
            return this;
        }

        /**
         * Messages from the page must start with {@code scheme://host?}.
         */
        public Builder setProtocol(String scheme, String host) {
            this.scheme = scheme;
            this.host = host;
            return this;
        }

        public SimpleJavaJsBridge create() {
            // The checks run before construction, so no bridge exists without a WebView, a JS
            // receiver name and both protocol parts.
            if (webView == null) {
                throw new SimpleJSBridgeException("WebView 不能为空");
            }
            if (TextUtils.isEmpty(jsMethodName4Java)) {
                throw new SimpleJSBridgeException("JS 接收方法名不能为空");
            }
            if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host)) {
                throw new SimpleJSBridgeException("协议的 scheme 和 host 不能为空");
            }
            SimpleJavaJsBridge bridge = new SimpleJavaJsBridge(this);
            // install turns on JavaScript for the WebView and registers the bridge before it is
            // returned.
            bridge.install();
            return bridge;
        }
    }
}
