/*
 * Builds Retrofit clients for the SDK. Every client runs a shared set of interceptors made once
 * for the singleton, then any interceptors supplied for that call, with certificate pinning and
 * timeouts from the given NetworkConfig. Responses are converted with the SDK's shared Gson and
 * calls are adapted to RxJava 3. The pinning set depends on the URL held by ApiConfig2: one of
 * four known gateway URLs gets fixed pins, any other gets the pins from the SDK settings.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DefaultRetrofitFactory implements RetrofitFactory {

    private static RetrofitFactory instance;

    private final List<Interceptor> interceptors;

    private DefaultRetrofitFactory(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    /**
     * Order matters because OkHttp runs application interceptors in the order added: auth first,
     * then device info, and the body logger last so it logs the request as changed by the earlier
     * ones. The logger is only added when debug mode is on at the time the singleton is built.
     */
    private static List<Interceptor> buildInterceptors(AccountSession session) {
        List<Interceptor> interceptors = new ArrayList<>();

        interceptors.add(new AuthInterceptor(
                session,
                ApiConfig2.getInstance().getBaseUrl(),
                Ixlera.getAppId()));
        interceptors.add(new MobileInfoInterceptor());

        if (Ixlera.getIxleraDebugMode()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            interceptors.add(loggingInterceptor);
        }

        return interceptors;
    }

    /**
     * Created once with interceptors bound to the SessionManagerImpl singleton; later calls reuse
     * them.
     */
    public static RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new DefaultRetrofitFactory(buildInterceptors(SessionManagerImpl.getInstance()));
        }
        return instance;
    }

    private OkHttpClient createClient(NetworkConfig networkConfig,
                                      List<Interceptor> interceptors) {

        CertificatePinner certificatePinner = buildCertificatePinner();

        // Every createRetrofit call builds a fresh OkHttpClient with its own connection pool, so
        // pools are not shared between Retrofit instances.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Factory-wide interceptors go first, so per-call ones see their changes; a null per-call
        // list is allowed and adds nothing.
        for (Interceptor interceptor : this.interceptors) {
            builder.addInterceptor(interceptor);
        }

        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        // Timeout values from networkConfig are taken as seconds.
        OkHttpClient httpClient = builder
                .cache(networkConfig.getHttpCache())
                .connectTimeout(networkConfig.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(networkConfig.getReadTimeout(), TimeUnit.SECONDS)
                .connectTimeout(networkConfig.getConnectTimeout(), TimeUnit.SECONDS)
                .writeTimeout(networkConfig.getCacheMaxAge(), TimeUnit.SECONDS)
                .certificatePinner(certificatePinner)
                .build();

        return httpClient;
    }

    private CertificatePinner buildCertificatePinner() {
        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        List<String> pins = Ixlera.settings.sdk.getSSLPinningPin();

        // The value from getApiKey is compared as a full URL. Only an exact match with one of the
        // four default gateway URLs selects the built-in pins, three per host.
        if(isDefaultUrl(ApiConfig2.getInstance().getApiKey())) {
            certificatePinnerBuilder.add("gateway-one.example", "sha256/MyerC+GCAGg/R7Fi9zpAItZ/JI9ZDHWH2IZvxnZGS1Y=");
            certificatePinnerBuilder.add("gateway-one.example", "sha256/poB6UDJ96dQZPltRFqcJPwbMmNXHWUQok7ems6bv20A=");
            certificatePinnerBuilder.add("gateway-one.example", "sha256/07oiLyivM7OtcJ+h0Bln7AvCLVSTUK6TnImv4U+/7MI=");
            certificatePinnerBuilder.add("gateway-two.example", "sha256/04K09YRiIuUlYcyKDO2iA+5ELeZQF3ChGdfFuyVHPz0=");
            certificatePinnerBuilder.add("gateway-two.example", "sha256/ejL4ZCdO5H6Otpk/xd0GHMU9EazPHlQtHdGltt4Cn04=");
            certificatePinnerBuilder.add("gateway-two.example", "sha256/CmYPB99FYMRicBTsNO37gQd60rK3mJnEKoREhosvmrg=");
            certificatePinnerBuilder.add("gateway-three.example", "sha256/oGHN+RTChW8ckvBVYuN+sqrP9fD4hwfrXaCBLFT5cEk=");
            certificatePinnerBuilder.add("gateway-three.example", "sha256/W0jWTrOc2I+kbDNsMgkQLpTZmSBHJLZkbD7DrxxO6w4=");
            certificatePinnerBuilder.add("gateway-three.example", "sha256/2LByhmspCdNXnDzDZdFeGlQCMKESdN0A9q1sqIoQ4iM=");
            certificatePinnerBuilder.add("gateway-four.example", "sha256/UxUaCa8yUzOJ+BwS8D45A4XK+W5Cq7Ol7L7wCdhVf1Q=");
            certificatePinnerBuilder.add("gateway-four.example", "sha256/nWD1NnlRezS0Aqu4QIjblBYaxhtYS+SucQrZD7O97B0=");
            certificatePinnerBuilder.add("gateway-four.example", "sha256/lriOyu9WY2pZOhiv3ShAIGJDigKdS+nKI6f/1clsAec=");
        } else {
            // Each configured pin is added for the host that SystemUtils.cutUrl derives from the
            // same URL; an empty list adds no pins.
            for (String pin : pins) {
                String[] pinnerList = {pin};
                certificatePinnerBuilder.add(SystemUtils.cutUrl(ApiConfig2.getInstance().getApiKey()), pinnerList);
            }
        }

        return certificatePinnerBuilder.build();
    }

    private boolean isDefaultUrl(String apiKey){
       // Matching is exact string equality, so scheme and trailing slash must agree: a URL without
       // the final slash is not treated as default. A null value throws NullPointerException.
       return  apiKey.equals("https://gateway-one.example/")||
                apiKey.equals("https://gateway-four.example/")||
                apiKey.equals("https://gateway-two.example/")||
                apiKey.equals("https://gateway-three.example/");
    }

    @Override
    public Retrofit createRetrofit(NetworkConfig networkConfig, List<Interceptor> interceptors) {
        OkHttpClient client = createClient(networkConfig, interceptors);
        // Retrofit requires this base URL to end with a slash.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(networkConfig.getApiKey())
                .addConverterFactory(GsonConverterFactory.create(ApiConfig2.getInstance().getGson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
