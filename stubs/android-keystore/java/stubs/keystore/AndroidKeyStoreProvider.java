package stubs.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's key store (the "AndroidKeyStore" JCA provider that Android supplies and
 * Robolectric does not). It is a software key store: AES keys live in memory for the life of the
 * process, so they survive from one KeyStore.getInstance("AndroidKeyStore") to the next as on a
 * device, and are gone when the process ends.
 * <ul>
 * <li>KeyStore "AndroidKeyStore": load(null) opens it; getEntry(alias, null) gives a SecretKeyEntry,
 * or null when the alias holds nothing; containsAlias, aliases, deleteEntry and setEntry work.</li>
 * <li>KeyGenerator "AES" of provider "AndroidKeyStore": init(KeyGenParameterSpec) takes the alias
 * and the key size (128 bits when the spec sets none) from the spec; generateKey() makes a new
 * random key and stores it under that alias, replacing any key there.</li>
 * </ul>
 * Differences from a device: the keys can be exported (they are plain SecretKeySpec objects, so the
 * JDK's or Conscrypt's ciphers use them), and the spec's other settings (purposes, block modes,
 * paddings, user authentication before use) are accepted but not enforced.
 * Tests install it with {@link #install()} (Security.addProvider); {@link #clearKeys()} empties it, as
 * on a freshly set-up device.
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    private static final Map<String, StoredKey> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Software stand-in for the Android key store (AES keys in memory)");
        putService(new Service(this, "KeyStore", NAME, KeyStoreImpl.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new KeyStoreImpl();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesKeyGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AesKeyGenerator();
            }
        });
    }

    /** Registers a fresh provider under the name "AndroidKeyStore", replacing an earlier one. */
    public static AndroidKeyStoreProvider install() {
        Security.removeProvider(NAME);
        AndroidKeyStoreProvider provider = new AndroidKeyStoreProvider();
        Security.addProvider(provider);
        return provider;
    }

    /** Removes every key. */
    public static void clearKeys() {
        KEYS.clear();
    }

    private static final class StoredKey {
        final SecretKey key;
        final Date created = new Date();

        StoredKey(SecretKey key) {
            this.key = key;
        }
    }

    /** The key store itself: secret-key entries only, no certificates, nothing to load or store. */
    public static final class KeyStoreImpl extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            StoredKey stored = KEYS.get(alias);
            return stored == null ? null : stored.key;
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            StoredKey stored = KEYS.get(alias);
            return stored == null ? null : new KeyStore.SecretKeyEntry(stored.key);
        }

        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protParam) throws KeyStoreException {
            // This stub refuses every entry except a SecretKeyEntry, unlike the Android key store,
            // which also stores a PrivateKeyEntry with its certificate chain.
            if (!(entry instanceof KeyStore.SecretKeyEntry)) {
                throw new KeyStoreException("only secret keys are kept here");
            }
            KEYS.put(alias, new StoredKey(((KeyStore.SecretKeyEntry) entry).getSecretKey()));
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            StoredKey stored = KEYS.get(alias);
            return stored == null ? null : new Date(stored.created.getTime());
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            // Same rule as engineSetEntry: a private key with a chain is refused here, while the
            // Android key store accepts it.
            if (!(key instanceof SecretKey)) {
                throw new KeyStoreException("only secret keys are kept here");
            }
            KEYS.put(alias, new StoredKey((SecretKey) key));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("encoded keys are not accepted");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            // The Android key store keeps trusted certificate entries. This stub refuses them, so
            // the certificate getters here always give null.
            throw new KeyStoreException("certificates are not kept here");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the Android key store cannot be written out");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("the Android key store is loaded with load(null)");
            }
        }
    }

    /**
     * AES key generation for an alias. Like the device's, it must be initialised with a
     * KeyGenParameterSpec (read by reflection, so a spec class of any Robolectric sandbox works).
     */
    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private String alias;
        private int keySizeBits = 128;
        private SecureRandom random;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("initialise with a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (params == null || !"android.security.keystore.KeyGenParameterSpec".equals(params.getClass().getName())) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is required");
            }
            try {
                Method getAlias = params.getClass().getMethod("getKeystoreAlias");
                Method getKeySize = params.getClass().getMethod("getKeySize");
                String newAlias = (String) getAlias.invoke(params);
                int size = (Integer) getKeySize.invoke(params);
                if (newAlias == null || newAlias.isEmpty()) {
                    throw new InvalidAlgorithmParameterException("the spec names no alias");
                }
                if (size > 0 && size != 128 && size != 192 && size != 256) {
                    throw new InvalidAlgorithmParameterException("unsupported AES key size: " + size);
                }
                this.alias = newAlias;
                this.keySizeBits = size > 0 ? size : 128;
                this.random = random != null ? random : new SecureRandom();
            } catch (ReflectiveOperationException e) {
                throw new InvalidAlgorithmParameterException(e);
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("initialise with a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (alias == null) {
                throw new IllegalStateException("not initialised");
            }
            byte[] bytes = new byte[keySizeBits / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, new StoredKey(key));
            return key;
        }
    }
}
