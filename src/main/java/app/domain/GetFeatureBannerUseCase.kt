/*
 * Turns the repository's featured-banner stream for a screen into a stream of plain banner lists.
 * The wrapper flow does no buffering of its own. Each collect starts collecting the repository
 * flow, and each ApiState that arrives is passed straight on, mapped to its data.
 */
package app.domain

import app.repository.UserRepository
import com.garrefen.usercore.model.VoucherBanner
import flow.ApiState
import flow.ApiState.SuccessState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetFeatureBannerUseCase @Inject constructor(private val userRepository: UserRepository) {

    suspend operator fun invoke(screen: String): Flow<List<VoucherBanner>?> {
        return BannerFlow(userRepository.getFeaturedBanners(screen))
    }

    private class BannerFlow(
        private val flow: Flow<ApiState<List<VoucherBanner>>>
    ) : Flow<List<VoucherBanner>?> {
        override suspend fun collect(collector: FlowCollector<List<VoucherBanner>?>) {
            flow.collect(BannerFlowCollector(collector))
        }

        private class BannerFlowCollector(
            private val collector: FlowCollector<List<VoucherBanner>?>
        ) : FlowCollector<ApiState<List<VoucherBanner>>> {

            override suspend fun emit(value: ApiState<List<VoucherBanner>>) {
                // Every state that is not a success, whether loading or failed, becomes null.
                // Collectors therefore see null instead of an error.
                collector.emit((value as? SuccessState)?.data)
            }
        }
    }
}
