/*
 * Hilt module that turns the shared Retrofit instance into three singleton API clients, UserApi,
 * PartnerChildApi and OrderService, so each injection point receives the same client.
 */
package app.di.module

import app.gateway.OrderService
import app.gateway.PartnerChildApi
import app.gateway.UserApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NetworkServicesModule {

    @Singleton
    @Provides
    fun provideApiService(retrofit: Retrofit) : UserApi {
        // All three clients are created from the same Retrofit, so they share its base URL and
        // converters.
        return retrofit.create(UserApi::class.java)
    }

    @Singleton
    @Provides
    fun provideSecondApiService(retrofit: Retrofit) : PartnerChildApi {
        return retrofit.create(PartnerChildApi::class.java)
    }

    @Singleton
    @Provides
    fun provideThirdApiService(retrofit: Retrofit) : OrderService {
        return retrofit.create(OrderService::class.java)
    }
}
