/*
 * Registers the app's data tasks in a Koin module and wires each to its API connection or
 * preference repository. Most tasks are singletons that are also bound to RxApiDataTask, so the
 * invalidation mapper can collect them as a group. The home page task is registered once per
 * gender. Product tasks are factories, so each lookup builds a new task from a Long id passed as a
 * parameter.
 */
package com.zenvalix.modules

import com.zenvalix.events.EventTaskInvalidationMapper
import com.zenvalix.events.IEventTaskInvalidationMapper
import com.zenvalix.model.gender.Gender
import com.zenvalix.repository.PreferenceRepository
import com.zenvalix.services.aza.AzaApiConnection
import com.zenvalix.services.aza.AzaApiManagersInterface
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.tasks.GetAppConfigTask
import com.zenvalix.tasks.GetCategoriesMenuTask
import com.zenvalix.tasks.GetHomePageTask
import com.zenvalix.tasks.GetHotDealTask
import com.zenvalix.tasks.GetMenuTask
import com.zenvalix.tasks.GetMyReturnsAndExchangesTask
import com.zenvalix.tasks.GetProductTask
import com.zenvalix.tasks.GetSegmentationTask
import com.zenvalix.tasks.MigrateDataFromPrefs
import com.zenvalix.tasks.base.RxApiDataTask
import com.zenvalix.tasks.recommendation.GetBestsellersTask
import com.zenvalix.tasks.recommendation.GetRecommendationTask
import com.zenvalix.tasks.user.GetMyPointsTask
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val taskModule = module {

    // This is a singleton that is not bound to RxApiDataTask, so getAll in the mapper below does
    // not return it.
    single {
        MigrateDataFromPrefs(
                get<PreferenceRepository>()
        )
    }

    single{
        GetMyReturnsAndExchangesTask(
                get<AzaApiConnection>()
        )
    } bind RxApiDataTask::class

    single{
        GetSegmentationTask(
                get<AzaApiConnection>()
        )
    } bind RxApiDataTask::class

    single{
        GetMenuTask(
                get<AzaApiConnection>()
        )
    } bind RxApiDataTask::class

    single{
        GetRecommendationTask()
    } bind RxApiDataTask::class

    single{
        GetBestsellersTask()
    } bind RxApiDataTask::class

    single{
        GetCategoriesMenuTask(
                get<AzaApiConnection>()
        )
    } bind RxApiDataTask::class

    single{
        GetMyPointsTask(
                get<AzaApiConnection>()
        )
    } bind RxApiDataTask::class

    single{
        GetAppConfigTask(
                get<AzaApiManagersInterface>()
        )
    } bind RxApiDataTask::class

    // The untyped get() resolves its dependency from the GetHotDealTask constructor's parameter
    // type.
    single{
        GetHotDealTask(
                get()
        )
    } bind RxApiDataTask::class

    // The qualifier separates the three GetHomePageTask singletons, so a caller must name "MEN",
    // "WOMEN" or "KIDS" to get one of them.
    single(named("MEN")) {
        GetHomePageTask(
                Gender.MEN,
                get(),
                get()
        )
    } bind RxApiDataTask::class

    single(named("WOMEN")) {
        GetHomePageTask(
                Gender.WOMEN,
                get(),
                get()
        )
    } bind RxApiDataTask::class

    single(named("KIDS")) {
        GetHomePageTask(
                Gender.KIDS,
                get(),
                get()
        )
    } bind RxApiDataTask::class

    // Each getAll call returns every definition bound to RxApiDataTask, including all three
    // gendered home page tasks.
    single{
        EventTaskInvalidationMapper(
                getAll<RxApiDataTask<*>>(),
                getAll<RxApiDataTask<*>>()
        )
    } bind IEventTaskInvalidationMapper::class

    // The config and categories tasks are the same singleton instances that the mapper receives,
    // so both objects share their state.
    single{
        AppDataCollection(
                get<GetAppConfigTask>(),
                get<GetCategoriesMenuTask>()
        )
    }

    // The product id is passed in as a definition parameter
    factory { params ->
        GetProductTask(
                params.get<Long>(),
                get<AzaApiConnection>()
        )
    }
}
