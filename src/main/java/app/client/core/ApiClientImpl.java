/*
 * Connects a set of registered API clients through one connection manager, queues calls, and
 * relays connection events to registered listeners. connect or blockingConnect settles a mode of
 * 1, 2 or 3, using chooseMode when none was given. resolveMode builds the matching manager once,
 * and startConnect marks the dispatcher connected before starting that manager. Results come back
 * through onConnected, onConnectionFailed and onConnectionSuspended, which flush queued calls,
 * notify listeners, or arm a delayed retry through handler messages 1 and 2. The public entry
 * points guard connectionMode, connectionManager, pendingCalls and pendingRetry with lock.
 */
package app.client.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zabq;

import app.util.log.LogUtils;
import app.payload.PlayServicesAvailability;
import app.payload.auth.ApiClient;
import app.payload.auth.ApiClient.Builder;
import app.payload.auth.ApiClient.ConnectionCallbacks;
import app.payload.auth.ApiClient.ConnectionFailedListener;
import app.payload.auth.ApiSpec;
import app.payload.auth.ApiSpec.ClientBuilder;
import app.payload.auth.ApiSpec.ClientHolder;
import app.payload.auth.ApiSpec.ClientOptions;
import app.payload.auth.ApiSpec.ClientOptionsBase;
import app.payload.auth.ErrorResult;
import app.payload.auth.PendingResult;
import app.promo.XorStrings;
import app.service.ClientSettings;
import app.service.ConnectionDispatcher;
import app.service.ConnectionDispatcher.ConnectedSource;
import app.service.api.ServiceApi;
import app.signin.options.SignInOptions;
import app.signin.options.SignInOptionsSpec;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;

import static app.compat.util.Preconditions.checkArgument;
import static app.compat.util.Preconditions.checkNotNull;
import static app.compat.util.Preconditions.checkState;

public final class ApiClientImpl extends ApiClient implements ClientController {
    public final Context context;
    public final Lock lock;
    public final ConnectionDispatcher connectionHelper;
    public final Looper looper;
    public final ClientHandler handler;
    public final PlayServicesAvailability apiAvailability;
    /**
     * A non-negative value means the constructor fixed connectionMode from clientMode; a negative
     * value lets connect pick the mode with chooseMode.
     */
    public final int requestedMode;
    /**
     * Null until resolveMode builds it; submitRequest throws while it is null, and isConnected
     * reports false.
     */
    public ConnectionManager connectionManager = null;
    /**
     * onConnected drains this queue by resubmitting each call, submitRequest drains it during a
     * retry, and disconnect clears it.
     */
    public final Queue<ApiCall<?, ?>> pendingCalls = new LinkedList<>();
    /**
     * Set by onConnectionSuspended for cause 1 and cleared by cancelRetry; volatile because
     * onConnectionFailed reads it without taking lock.
     */
    public volatile boolean pendingRetry;
    /**
     * Delay for handler message 1 when a retry is armed: 120000 ms, which is two minutes.
     */
    public long reconnectDelayMs = 120000L;
    /**
     * Delay for handler message 2 when a retry is armed: 5000 ms, which is five seconds.
     */
    public long resumeDelayMs = 5000L;
    /**
     * Registered in onConnectionSuspended with an UpdateListener; cancelRetry calls its a() and
     * drops the reference.
     */
    public zabq retryHelper;
    public final Map<ApiSpec<?>, Boolean> clientFlags;
    public final Map<ClientHolder<?>, ClientOptions> clientsByKey;
    public Set<Scope> requestedScopes = new HashSet<>();
    public final ClientSettings clientSettings;
    public final ClientBuilder<? extends SignInOptionsSpec, SignInOptions> clientFactory;
    public final ArrayList<ClientProxy> clientProxies;
    public final PendingRegistry pendingRegistry;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    /**
     * Holds 1, 2 or 3 once set, and stays set across reconnects, so resolveMode rejects any later
     * request for a different mode.
     */
    public Integer connectionMode = null;
    /**
     * hasErrors treats a null set the same as an empty one.
     */
    public Set<ClientError> clientErrors = null;
    public final ConnectedSource clientCallbacks = new ConnectedSourceImpl(this);
    /**
     * Read only in resolveMode, where it selects SignInConnectionManager instead of the split or
     * basic managers.
     */
    public boolean useSignInFlow = false;

    public ApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings clientSettings, PlayServicesAvailability apiAvailability, ClientBuilder<? extends SignInOptionsSpec, SignInOptions> clientFactory, Map<ApiSpec<?>, Boolean> clientFlags, List<ConnectionCallbacks> connectionCallbacks, List<ConnectionFailedListener> connectionFailedListeners, Map<ClientHolder<?>, ClientOptions> clientsByKey, int requestedMode, int clientMode, ArrayList<ClientProxy> clientProxies, boolean signInFlow) {
        // The dispatcher is created first so the callbacks and listeners below can be registered
        // on it before any connect.
        connectionHelper = new ConnectionDispatcher(looper, clientCallbacks);
        this.context = context;
        this.lock = lock;
        this.looper = looper;
        handler = new ClientHandler(this, looper);
        this.apiAvailability = apiAvailability;
        this.requestedMode = requestedMode;
        // The mode is copied from clientMode only when requestedMode is non-negative; connect and
        // blockingConnect then require it to be present.
        if (this.requestedMode >= 0) {
            connectionMode = clientMode;
        }
        this.clientFlags = clientFlags;
        this.clientsByKey = clientsByKey;
        this.clientProxies = clientProxies;
        pendingRegistry = new PendingRegistry(this.clientsByKey);
        for (ConnectionCallbacks callback : connectionCallbacks) {
            connectionHelper.registerConnectionCallbacks(callback);
        }
        for (ConnectionFailedListener listener : connectionFailedListeners) {
            connectionHelper.registerConnectionFailedListener(listener);
        }
        this.clientSettings = clientSettings;
        this.clientFactory = clientFactory;
    }

    @Override
    public final <A extends ClientOptionsBase, T extends ApiCall<? extends ErrorResult, A>> T submitRequest(@NonNull T call) {
        checkArgument(call.clientKey != null, XorStrings.decrypt(""));
        boolean containsKey = clientsByKey.containsKey(call.clientKey);
        ApiSpec<?> clientType = call.apiSpec;
        // When the call has no ApiSpec, the name falls back to a fixed string so the error message
        // can still be built.
        String clientAction = clientType != null ? clientType.clientName : XorStrings.decrypt("");
        int lengthOf = LogUtils.lengthOf(clientAction, 65);
        checkArgument(containsKey, new StringBuilder(lengthOf).append(XorStrings.decrypt("")).append(clientAction).append(XorStrings.decrypt("")).toString());
        lock.lock();
        try {
            // A manager exists only after connect, connectWithMode or blockingConnect has run
            // resolveMode, so submitting before any connect fails here.
            if (connectionManager == null) {
                throw new IllegalStateException(XorStrings.decrypt(""));
            }
            // While a retry is pending the call is not sent: it joins the queue, then every queued
            // call is registered in pendingRegistry and completed with Status.b at once.
            if (pendingRetry) {
                pendingCalls.add(call);
                while (!pendingCalls.isEmpty()) {
                    ApiCall<?, ?> remove = pendingCalls.remove();
                    pendingRegistry.register(remove);
                    remove.setResult(Status.b);
                }
                return call;
            }
            // Otherwise the manager queues or runs the call and returns it to the caller.
            return connectionManager.enqueue(call);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final PendingResult<Status> revokeAccess() {
        checkState(isConnected(), XorStrings.decrypt(""));
        checkState(connectionMode != 2, XorStrings.decrypt(""));
        AccountAccessor accountAccessor = new AccountAccessor(this);
        // When this client already holds the ServiceApi client, the call is attached directly with
        // reconnect false and no second client is built.
        if (clientsByKey.containsKey(ServiceApi.CLIENT_KEY)) {
            attachApiCall(this, accountAccessor, false);
        } else {
            // Otherwise a temporary client holding only ServiceApi is built. The reference is
            // filled before connect so its callbacks can reach that client once it connects.
            final AtomicReference<ApiClient> atomicReference = new AtomicReference<>();
            RevokeConnectionCallbacks connectionCallbacks = new RevokeConnectionCallbacks(this, atomicReference, accountAccessor);
            ConnectionFailedCallback connectionFailedCallback = new ConnectionFailedCallback(this, accountAccessor);
            Builder builder = new Builder(context);
            builder.addApi(ServiceApi.API);
            checkNotNull(connectionCallbacks, XorStrings.decrypt(""));
            builder.callbacks.add(connectionCallbacks);
            builder.addConnectionFailedListener(connectionFailedCallback);
            // The handler is also registered as connection callbacks on the temporary client.
            builder.addConnectionCallbacks(handler);
            ApiClient client = builder.build();
            atomicReference.set(client);
            client.connect();
        }
        return accountAccessor;
    }

    @Override
    public final void connect() {
        lock.lock();
        try {
            // With a constructor-fixed mode the mode must already be set. Without one, chooseMode
            // runs with sign-in mode off, so it never picks 2. A mode 2 set earlier is refused
            // here.
            if (requestedMode >= 0) {
                checkState(connectionMode != null, XorStrings.decrypt(""));
            } else if (connectionMode == null) {
                connectionMode = chooseMode(clientsByKey.values(), false);
            } else if (connectionMode == 2) {
                throw new IllegalStateException(XorStrings.decrypt(""));
            }
            connectWithMode(connectionMode);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void disconnect() {
        lock.lock();
        try {
            pendingRegistry.cancelAll();
            if (connectionManager != null) {
                connectionManager.disconnect();
            }
            for (ListenerHolder holder : listenerRegistry.holders) {
                holder.cancel();
            }
            listenerRegistry.holders.clear();
            Iterator<ApiCall<?, ?>> it = pendingCalls.iterator();
            while (it.hasNext()) {
                BasePendingResult<?> basePendingResult = it.next();
                basePendingResult.h.set(null);
                basePendingResult.a();
            }
            pendingCalls.clear();
            // When no manager was ever built, the retry and the dispatcher are left untouched.
            if (connectionManager == null) {
                return;
            }
            cancelRetry();
            connectionHelper.disconnect();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final Looper getLooper() {
        return looper;
    }

    @Override
    public final void suspendClient() {
        // Reading the field into a local once keeps the null check and the call on the same
        // object.
        ConnectionManager connectionManager = this.connectionManager;
        if (connectionManager != null) {
            connectionManager.suspend();
        }
    }

    public final boolean isConnected() {
        ConnectionManager connectionManager = this.connectionManager;
        return connectionManager != null && connectionManager.isConnected();
    }

    /**
     * Callers must run resolveMode first, because the manager is used without a null check. The
     * dispatcher flag is set before the manager starts.
     */
    public final void startConnect() {
        connectionHelper.connected = true;
        connectionManager.connect();
    }

    /**
     * Returns whether a retry was pending; reconnect uses this result to decide whether to
     * restart. Both delayed messages are removed and the update helper is released.
     */
    public final boolean cancelRetry() {
        if (!pendingRetry) {
            return false;
        }
        pendingRetry = false;
        handler.removeMessages(2);
        handler.removeMessages(1);
        zabq retryHelper = this.retryHelper;
        if (retryHelper != null) {
            retryHelper.a();
            this.retryHelper = null;
        }
        return true;
    }

    public final boolean hasErrors() {
        lock.lock();
        try {
            if (clientErrors == null) {
                return false;
            }
            return !clientErrors.isEmpty();
        } finally {
            lock.unlock();
        }
    }

    public final String dumpString() {
        StringWriter stringWriter = new StringWriter();
        dump("", null, new PrintWriter(stringWriter), null);
        return stringWriter.toString();
    }

    /**
     * Maps 1, 2 and 3 to their labels, and any other value to a fourth label, for error and log
     * text.
     */
    public static String describeMode(int mode) {
        if (mode == 1) {
            return XorStrings.decrypt("");
        }
        if (mode == 2) {
            return XorStrings.decrypt("");
        }
        return mode == 3 ? XorStrings.decrypt("") : XorStrings.decrypt("");
    }

    public static Context contextOf(ApiClientImpl client) {
        return client.context;
    }

    /**
     * Records the first mode, or checks that a later one matches. For example, current mode 3 and
     * requested mode 1 throw IllegalStateException naming both.
     */
    public final void resolveMode(int clientMode) {
        if (connectionMode == null) {
            connectionMode = Integer.valueOf(clientMode);
        } else if (connectionMode.intValue() != clientMode) {
            String requestedName = describeMode(clientMode);
            String currentName = describeMode(connectionMode.intValue());
            throw new IllegalStateException(new StringBuilder(requestedName.length() + 51 + currentName.length()).append(XorStrings.decrypt("")).append(requestedName).append(XorStrings.decrypt("")).append(currentName).toString());
        }
        // A manager is built once; later calls only check the mode.
        if (connectionManager != null) {
            return;
        }
        boolean hasUsableClient = false;
        boolean requiresRequestParcel = false;
        for (ClientOptions clientOptions : clientsByKey.values()) {
            if (clientOptions.createRequestParcel()) {
                requiresRequestParcel = true;
            }
            if (clientOptions.isUsable()) {
                hasUsableClient = true;
            }
        }
        // Mode 1 requires at least one client that needs a request parcel and none that is usable,
        // then falls through to the shared choice below.
        switch (connectionMode.intValue()) {
            case 1:
                if (!requiresRequestParcel) {
                    throw new IllegalStateException(XorStrings.decrypt(""));
                }
                if (hasUsableClient) {
                    throw new IllegalStateException(XorStrings.decrypt(""));
                }
                break;
            case 2:
                // Mode 2 with any client that needs a request parcel gets either the sign-in
                // manager, created with true, or a manager that splits clients into two groups.
                if (requiresRequestParcel) {
                    if (useSignInFlow) {
                        connectionManager = new SignInConnectionManager(context, lock, looper, apiAvailability, clientsByKey, clientSettings, clientFlags, clientFactory, clientProxies, this, true);
                        return;
                    }
                    Context context = this.context;
                    Lock lock = this.lock;
                    Looper looper = this.looper;
                    PlayServicesAvailability playServicesAvailability = this.apiAvailability;
                    Map<ClientHolder<?>, ClientOptions> clients = this.clientsByKey;
                    ClientSettings clientSettings = this.clientSettings;
                    Map<ApiSpec<?>, Boolean> flags = this.clientFlags;
                    ClientBuilder<? extends SignInOptionsSpec, SignInOptions> clientBuilder = this.clientFactory;
                    ArrayList<ClientProxy> proxies = this.clientProxies;
                    Map signInClients = new ArrayMap();
                    Map otherClients = new ArrayMap();
                    ClientOptions usableClient = null;
                    // Clients needing a request parcel go to one group and the rest to the other.
                    // usableClient keeps the last usable client in iteration order.
                    for (Map.Entry entry : clients.entrySet()) {
                        Object key = entry.getKey();
                        ClientOptions options = (ClientOptions) entry.getValue();
                        if (options.isUsable()) {
                            usableClient = options;
                        }
                        if (options.createRequestParcel()) {
                            signInClients.put((ClientHolder) key, options);
                        } else {
                            otherClients.put((ClientHolder) key, options);
                        }
                    }
                    checkState(!signInClients.isEmpty(), XorStrings.decrypt(""));
                    Map signInFlags = new ArrayMap();
                    Map otherFlags = new ArrayMap();
                    // Each flagged ApiSpec must belong to a client in one of the two groups, or
                    // construction fails.
                    for (ApiSpec<?> clientFlag : flags.keySet()) {
                        Object clientType = clientFlag.getClientType();
                        if (signInClients.containsKey(clientType)) {
                            signInFlags.put(clientFlag, flags.get(clientFlag));
                        } else if (otherClients.containsKey(clientType)) {
                            otherFlags.put(clientFlag, flags.get(clientFlag));
                        } else {
                            throw new IllegalStateException(XorStrings.decrypt(""));
                        }
                    }
                    ArrayList<ClientProxy> signInProxies = new ArrayList<>();
                    ArrayList<ClientProxy> otherProxies = new ArrayList<>();
                    // Each proxy is routed by its ApiSpec to the matching flag group, and a proxy
                    // matching neither group throws.
                    for (ClientProxy clientProxy : proxies) {
                        if (signInFlags.containsKey(clientProxy.apiSpec)) {
                            signInProxies.add(clientProxy);
                        } else if (otherFlags.containsKey(clientProxy.apiSpec)) {
                            otherProxies.add(clientProxy);
                        } else {
                            throw new IllegalStateException(XorStrings.decrypt(""));
                        }
                    }
                    connectionManager = new SplitConnectionManager(context, this, lock, looper, playServicesAvailability, signInClients, otherClients, clientSettings, clientBuilder, usableClient, signInProxies, otherProxies, signInFlags, otherFlags);
                    return;
                }
                break;
            default:
                break;
        }
        // Every mode that did not build a manager above ends up here
        if (useSignInFlow && !hasUsableClient) {
            // When no client is usable and the sign-in flow is on, the sign-in manager is built
            // with false; mode 3, and mode 2 without request-parcel clients, also reach this
            // choice.
            connectionManager = new SignInConnectionManager(context, lock, looper, apiAvailability, clientsByKey, clientSettings, clientFlags, clientFactory, clientProxies, this, false);
            return;
        }
        connectionManager = new BasicConnectionManager(context, this, lock, looper, apiAvailability, clientsByKey, clientSettings, clientFlags, clientFactory, clientProxies, this);
    }

    @Override
    @NonNull
    public final <C extends ClientOptions> C getClient(@NonNull ClientHolder<C> key) {
        ClientOptions client = this.clientsByKey.get(key);
        checkNotNull(client, XorStrings.decrypt(""));
        return (C) client;
    }

    public final void connectWithMode(int mode) {
        boolean validMode = true;
        this.lock.lock();
        // Only 1, 2 and 3 pass the check. For example, mode 4 fails checkArgument, and finally
        // still releases the lock taken just above.
        if (mode != 3 && mode != 1 && mode != 2) {
            validMode = false;
        }
        try {
            StringBuilder stringBuilder = new StringBuilder(33);
            stringBuilder.append(XorStrings.decrypt(""));
            stringBuilder.append(mode);
            checkArgument(validMode, stringBuilder.toString());
            // resolveMode must run before startConnect, which needs the manager it builds.
            resolveMode(mode);
            startConnect();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final ConnectionResult blockingConnect() {
        boolean hasMode = false;
        // Refuses to run on the main looper, because it waits on the manager while holding lock.
        checkState(Looper.myLooper() != Looper.getMainLooper(), XorStrings.decrypt(""));
        lock.lock();
        try {
            // Mode selection matches connect. resolveMode is then called directly, skipping the
            // range check in connectWithMode.
            if (requestedMode >= 0) {
                if (connectionMode != null) {
                    hasMode = true;
                }
                checkState(hasMode, XorStrings.decrypt(""));
            } else if (connectionMode == null) {
                connectionMode = chooseMode(clientsByKey.values(), false);
            } else if (connectionMode == 2) {
                throw new IllegalStateException(XorStrings.decrypt(""));
            }
            resolveMode(connectionMode.intValue());
            connectionHelper.connected = true;
            return connectionManager.blockingConnect();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Runs the ServiceApi call on the given client and hands the accessor and the reconnect flag
     * to an AttachCallback.
     */
    public final void attachApiCall(ApiClient apiClient, AccountAccessor accountAccessor, boolean reconnect) {
        ServiceApi.IMPL.forClient(apiClient).execute(new AttachCallback(this, accountAccessor, reconnect, apiClient));
    }

    /**
     * Restarts the connection only while a retry is still pending, and leaves pendingRetry set,
     * unlike reconnect.
     */
    public static void resumeConnect(ApiClientImpl client) {
        client.lock.lock();
        try {
            if (client.pendingRetry) {
                client.startConnect();
            }
        } finally {
            client.lock.unlock();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        while (!pendingCalls.isEmpty()) {
            submitRequest(pendingCalls.remove());
        }
        connectionHelper.onConnectionSuccess(bundle);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // A failure the user cannot resolve ends any pending retry, so it always reaches the
        // listeners below.
        if (!apiAvailability.isUserResolvable(context, connectionResult.b())) {
            cancelRetry();
        }
        // A resolvable failure while a retry is pending is held back from the listeners, waiting
        // for the retry.
        if (!pendingRetry) {
            connectionHelper.onConnectionFailed(connectionResult);
            connectionHelper.disconnect();
        }
    }

    @Override
    public final void onConnectionSuspended(int resultCode, boolean skipRetry) {
        // Only cause 1, without skipRetry and with no retry already pending, arms a retry. The
        // update receiver is registered once, and messages 1 and 2 fire after two minutes and five
        // seconds.
        if (resultCode == 1 && !skipRetry && !pendingRetry) {
            pendingRetry = true;
            if (retryHelper == null) {
                retryHelper = apiAvailability.registerUpdateReceiver(context.getApplicationContext(), new UpdateListener(this));
            }
            Handler handler = this.handler;
            handler.sendMessageDelayed(handler.obtainMessage(1), reconnectDelayMs);
            handler.sendMessageDelayed(handler.obtainMessage(2), resumeDelayMs);
        }
        // The array copy lets the callbacks change the registry's collection while this loop
        // iterates over it.
        for (BasePendingResult result : pendingRegistry.pendingResults.toArray(PendingRegistry.EMPTY_RESULTS)) {
            result.b(PendingRegistry.NO_OP_CALLBACK);
        }
        connectionHelper.onConnectionSuspended(resultCode);
        connectionHelper.disconnect();
        // Cause 2 restarts the connection at once, after listeners are told and the dispatcher is
        // disconnected.
        if (resultCode == 2) {
            startConnect();
        }
    }

    /**
     * Restarts only when cancelRetry reports that a retry was pending, which also clears that
     * retry.
     */
    public static void reconnect(ApiClientImpl client) {
        client.lock.lock();
        try {
            if (client.cancelRetry()) {
                client.startConnect();
            }
        } finally {
            client.lock.unlock();
        }
    }

    @Override
    public final boolean hasPendingRequest(ClientRequest request) {
        // Reads the field once so a concurrent change cannot break the null check.
        ConnectionManager connectionManager = this.connectionManager;
        return connectionManager != null && connectionManager.hasPendingRequest(request);
    }

    /**
     * Prints the context, the retry flag, the queued-call count and the pending-result count, then
     * the manager's own dump when a manager exists.
     */
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append(XorStrings.decrypt("")).println(context);
        writer.append(prefix).append(XorStrings.decrypt("")).print(pendingRetry);
        writer.append(XorStrings.decrypt("")).print(pendingCalls.size());
        PendingRegistry pendingRegistry = this.pendingRegistry;
        writer.append(XorStrings.decrypt("")).println(pendingRegistry.pendingResults.size());
        ConnectionManager connectionManager = this.connectionManager;
        if (connectionManager != null) {
            connectionManager.dump(prefix, fd, writer, args);
        }
    }

    /**
     * No client needing a request parcel gives 3. Some needing one, with none usable or sign-in
     * mode off, gives 1. Otherwise it gives 2; for example, one parcel client and one usable
     * client with the flag true give 2.
     */
    public static int chooseMode(Iterable<ClientOptions> iterable, boolean allowSignInMode) {
        boolean hasUsableClient = false;
        boolean requiresRequestParcel = false;
        for (ClientOptions clientOptions : iterable) {
            if (clientOptions.createRequestParcel()) {
                requiresRequestParcel = true;
            }
            if (clientOptions.isUsable()) {
                hasUsableClient = true;
            }
        }
        if (!requiresRequestParcel) {
            return 3;
        }
        if (!hasUsableClient || !allowSignInMode) {
            return 1;
        }
        return 2;
    }

    /**
     * Static form that always attaches with reconnect true.
     */
    public static void attachApiCall(ApiClientImpl client, ApiClient apiClient, AccountAccessor accountAccessor) {
        client.attachApiCall(apiClient, accountAccessor, true);
    }
}
