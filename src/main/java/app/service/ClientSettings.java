/*
 * Holds the connection settings for an API client: account, requested scopes, per-API optional
 * scopes, package and client class names, and sign-in options. Builder collects these as public
 * fields, and build() passes them to the constructor. The constructor replaces null collections
 * with empty ones and precomputes allScopes as the union of the base scopes and every API's
 * optional scopes. sessionId is the only field that can change after construction.
 */
package app.service;

import android.accounts.Account;
import android.support.v4.util.ArraySet;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.payload.auth.ApiSpec;
import app.promo.XorStrings;
import app.signin.options.SignInOptions;

public final class ClientSettings {
    public final Account account;
    public final Set<Scope> scopes;
    public final Map<ApiSpec<?>, OptionalScopes> scopesByApi;
    public final String packageName;
    public final String realClientClassName;
    public final Set<Scope> allScopes;
    public final SignInOptions clientOptions;
    /**
     * Not final and not set by the constructor, so it stays null until setSessionId is called.
     */
    public Integer sessionId;

    static {
        XorStrings.decrypt("");
    }

    public ClientSettings(Account account, Set<Scope> scopes, Map<ApiSpec<?>, OptionalScopes> scopesByApi,
                          int gravityForPopups, View view, String packageName, String realClientClassName,
                          SignInOptions clientOptions) {
        this.account = account;
        // A null argument becomes an empty set; otherwise the caller's set is wrapped in an
        // unmodifiable view, so writes through this field throw but the caller's later changes
        // still show through.
        this.scopes = scopes == null ? Collections.<Scope>emptySet() :
                Collections.unmodifiableSet(scopes);
        // A null map becomes an empty map; a non-null map is kept as given, not wrapped.
        this.scopesByApi = scopesByApi == null ? Collections.<ApiSpec<?>, OptionalScopes>emptyMap() :
                scopesByApi;
        this.packageName = packageName;
        this.realClientClassName = realClientClassName;
        this.clientOptions = clientOptions;

        // The full set of scopes: the union of scopes and each API's optional scopes.
        Set<Scope> allScopes = new HashSet<Scope>(this.scopes);
        for (OptionalScopes optionalScopes : this.scopesByApi.values()) {
            // Each OptionalScopes must have non-null scopes, because addAll rejects null. For
            // example, scopes {A} plus one API with optional scopes {A, B} give allScopes {A, B},
            // since the HashSet drops the duplicate A.
            allScopes.addAll(optionalScopes.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(allScopes);
    }

    public final Account getAccount() {
        return account;
    }

    public final Integer getSessionId() {
        return sessionId;
    }

    public final void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public static final class OptionalScopes {
        public Set<Scope> scopes;
    }

    public static final class Builder {
        public int gravityForPopups = 0;
        public Account account;
        public ArraySet<Scope> scopes;
        public String packageName;
        public String realClientClassName;
        /**
         * build() uses SignInOptions.DEFAULT unless this field is replaced before the call.
         */
        public SignInOptions clientOptions = SignInOptions.DEFAULT;
        public Map<ApiSpec<?>, OptionalScopes> scopesByApi;
        public View view;

        public final ClientSettings build() {
            return new ClientSettings(account, scopes, scopesByApi, gravityForPopups, view, packageName,
                    realClientClassName, clientOptions);
        }
    }
}
