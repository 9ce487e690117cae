/*
 * Supplies, under one Function1 class, the bodies of many Koin configuration lambdas. The final id
 * field is fixed at construction and picks which switch branch invoke runs. Module branches build
 * one BeanDefinition per service type and wrap it in a SingleInstanceFactory or
 * FactoryInstanceFactory. Definition branches append an interface class to a BeanDefinition's f
 * collection, and the remaining branches serve kotlinx.serialization builders, a map-entry
 * formatter and a type filter. Several module branches create further DiModules instances with
 * other ids and pass them, paired with a KoinDefinition, to g4.b_2.q, so one id's branch wires in
 * another's.
 */
package app.di;

import app.account.AccountService;
import app.analytics.AnalyticsTracker;
import app.auth.AuthService;
import app.auth.AuthStore;
import app.billing.BillingManager;
import app.billing.PurchaseStore;
import app.cache.CacheManager;
import app.config.ConfigService;
import app.connectivity.ConnectivityChecker;
import app.contracts.EventDispatcher;
import app.contracts.ItemRepository;
import app.contracts.ReadRepository;
import app.contracts.TransferRepository;
import app.contracts.WriteRepository;
import app.dao.HistoryDao;
import app.dao.ItemDao;
import app.dao.SettingsDao;
import app.definitions.DefinitionLambda;
import app.details.DetailsViewModel;
import app.downloads.DefaultDownloader;
import app.files.FileCleaner;
import app.files.FileStore;
import app.home.HomeViewModel;
import app.http.ApiClient;
import app.interaction.Interactor;
import app.interactor.DefaultInteractor;
import app.local.LocalDataSource;
import app.location.LocationTracker;
import app.logging.LogWriter;
import app.mapping.DescriptorLambda;
import app.mapping.ModelMapper;
import app.media.DefaultMediaScanner;
import app.media.Downloader;
import app.media.MediaLibrary;
import app.media.MediaScanner;
import net.syrovel.NetworkMonitor;
import app.notifications.NotificationService;
import app.parsing.ResponseParser;
import app.permissions.PermissionChecker;
import app.playback.Player;
import app.player.DefaultPlayer;
import app.preferences.PreferenceStore;
import app.qualifiers.Qualifiers;
import app.remote.RemoteDataSource;
import app.repository.DefaultReadRepository;
import app.repository.DefaultWriteRepository;
import app.scheduling.TaskScheduler;
import app.search.SearchResultsViewModel;
import app.search.SearchViewModel;
import app.session.SessionManager;
import app.storage.StorageManager;
import app.sync.SyncManager;
import app.tasks.TaskRunner;
import app.transfer.DefaultTransferRepository;
import app.usecases.ClearUseCase;
import app.usecases.FetchUseCase;
import app.usecases.UpdateUseCase;
import app.validation.InputValidator;
import app.widgets.WidgetUpdater;
import app.workers.WorkRunner;

import L5.u_2;

import java.util.Collection;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

import v5.t_2;

/** Koin module declarations and related lambda bodies, selected by id. */
public final class DiModules implements Function1 {
    /**
     * Branch selector read on every invoke. Ids 0 to 28 have their own case, and any other value,
     * negative ones included, runs the default branch that declares TaskScheduler, WorkRunner and
     * TaskRunner.
     */
    public final int id;

    /**
     * Stores the id without a range check, so an out-of-range id only shows up later, when invoke
     * falls through to the default branch.
     */
    public DiModules(int id) {
        this.id = id;
    }

    /**
     * Casts obj to the type its branch expects, so passing the wrong kind of object throws
     * ClassCastException before any work is done. Most branches return Unit.INSTANCE; case 16
     * returns a String, and case 28 returns a v5.v_2 or null.
     */
    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 6, 13, 18 to 21, 24, 25 and the default take a Koin Module. Cases 7 to 12,
        // 22, 26 and 27 take a BeanDefinition, 14 and 15 a ClassSerialDescriptorBuilder, 17 and 23
        // a JsonBuilder, 16 a map entry and 28 a c5.g_2.
        switch (this.id) {
            // Declares StorageManager, CacheManager and ModelMapper as singletons. Each one gets
            // its own ScopeLambda, with first argument 2 and a distinct second argument of 0, 1 or
            // 2.
            case 0: {
                Module module = (Module) obj;
                // Throws when obj is null; the string is only the receiver name reported in the
                // exception message.
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ScopeLambda storageManagerLambda = new ScopeLambda(2, 0);
                // Koin's Singleton kind yields one shared instance per container. The same kind
                // value is reused for all three definitions in this branch.
                Kind kind = Kind.Singleton;
                KClass storageManagerClass = Reflection.getOrCreateKotlinClass(StorageManager.class);
                // Every BeanDefinition in this class takes this same r6.a_2.c value as its first
                // constructor argument, read again in each branch.
                Qualifier qualifier = r6.a_2.c;
                // BeanDefinition arguments are, in order: the value above, the primary KClass, a
                // qualifier (null here, so the type alone identifies the bean), the creating
                // lambda and the kind. The result of n0.a_2.m is the factory used in the step
                // below.
                SingleInstanceFactory storageManagerFactory = n0.a_2.m(new BeanDefinition(qualifier, storageManagerClass, null, storageManagerLambda, kind), module);
                // module.a is read once per branch. The captured value then decides, for every
                // singleton in the branch, whether its factory is also added to module.c.
                boolean createdAtStart = module.a;
                // When the flag is false, nothing beyond the n0.a_2.m call touches the module for
                // this definition.
                if (createdAtStart) {
                    module.c.add(storageManagerFactory);
                }
                // Repeats the same pattern. Kind and qualifier from above are reused, so changing
                // either affects all three singletons.
                ScopeLambda cacheManagerLambda = new ScopeLambda(2, 1);
                KClass cacheManagerClass = Reflection.getOrCreateKotlinClass(CacheManager.class);
                SingleInstanceFactory cacheManagerFactory = n0.a_2.m(new BeanDefinition(qualifier, cacheManagerClass, null, cacheManagerLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(cacheManagerFactory);
                }
                ScopeLambda modelMapperLambda = new ScopeLambda(2, 2);
                KClass modelMapperClass = Reflection.getOrCreateKotlinClass(ModelMapper.class);
                SingleInstanceFactory modelMapperFactory = n0.a_2.m(new BeanDefinition(qualifier, modelMapperClass, null, modelMapperLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(modelMapperFactory);
                }
                // Unit.INSTANCE is the Kotlin void result that Function1 callers expect from a
                // module body.
                return Unit.INSTANCE;
            }
            // Declares FetchUseCase, UpdateUseCase and ClearUseCase as factories, with
            // DefinitionLambda ids 3, 4 and 5.
            case 1: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda fetchUseCaseLambda = new DefinitionLambda(3);
                // Koin's Factory kind builds a new instance for each request. Factory definitions
                // in this class skip n0.a_2.m and the module.a check that singletons go through.
                Kind kind = Kind.Factory;
                KClass fetchUseCaseClass = Reflection.getOrCreateKotlinClass(FetchUseCase.class);
                Qualifier qualifier = r6.a_2.c;
                // Each factory definition is wrapped in a FactoryInstanceFactory and passed
                // straight to module.a.
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, fetchUseCaseClass, null, fetchUseCaseLambda, kind)));
                DefinitionLambda updateUseCaseLambda = new DefinitionLambda(4);
                KClass updateUseCaseClass = Reflection.getOrCreateKotlinClass(UpdateUseCase.class);
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, updateUseCaseClass, null, updateUseCaseLambda, kind)));
                DefinitionLambda clearUseCaseLambda = new DefinitionLambda(5);
                KClass clearUseCaseClass = Reflection.getOrCreateKotlinClass(ClearUseCase.class);
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, clearUseCaseClass, null, clearUseCaseLambda, kind)));
                return Unit.INSTANCE;
            }
            // Declares RemoteDataSource, LocalDataSource and SyncManager as singletons through
            // DefinitionLambda ids 6, 7 and 8, following the same flag-gated pattern as case 0.
            case 2: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda remoteDataSourceLambda = new DefinitionLambda(6);
                // One Singleton kind and one qualifier serve all three definitions below.
                Kind kind = Kind.Singleton;
                KClass remoteDataSourceClass = Reflection.getOrCreateKotlinClass(RemoteDataSource.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory remoteDataSourceFactory = n0.a_2.m(new BeanDefinition(qualifier, remoteDataSourceClass, null, remoteDataSourceLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(remoteDataSourceFactory);
                }
                DefinitionLambda localDataSourceLambda = new DefinitionLambda(7);
                KClass localDataSourceClass = Reflection.getOrCreateKotlinClass(LocalDataSource.class);
                SingleInstanceFactory localDataSourceFactory = n0.a_2.m(new BeanDefinition(qualifier, localDataSourceClass, null, localDataSourceLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(localDataSourceFactory);
                }
                DefinitionLambda syncManagerLambda = new DefinitionLambda(8);
                KClass syncManagerClass = Reflection.getOrCreateKotlinClass(SyncManager.class);
                SingleInstanceFactory syncManagerFactory = n0.a_2.m(new BeanDefinition(qualifier, syncManagerClass, null, syncManagerLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(syncManagerFactory);
                }
                return Unit.INSTANCE;
            }
            // Declares four singletons, AnalyticsTracker, LogWriter, PreferenceStore and
            // SessionManager, with DefinitionLambda ids 9 to 12 in that order.
            case 3: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda analyticsTrackerLambda = new DefinitionLambda(9);
                Kind kind = Kind.Singleton;
                KClass analyticsTrackerClass = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory analyticsTrackerFactory = n0.a_2.m(new BeanDefinition(qualifier, analyticsTrackerClass, null, analyticsTrackerLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(analyticsTrackerFactory);
                }
                DefinitionLambda logWriterLambda = new DefinitionLambda(10);
                KClass logWriterClass = Reflection.getOrCreateKotlinClass(LogWriter.class);
                SingleInstanceFactory logWriterFactory = n0.a_2.m(new BeanDefinition(qualifier, logWriterClass, null, logWriterLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(logWriterFactory);
                }
                DefinitionLambda preferenceStoreLambda = new DefinitionLambda(11);
                KClass preferenceStoreClass = Reflection.getOrCreateKotlinClass(PreferenceStore.class);
                SingleInstanceFactory preferenceStoreFactory = n0.a_2.m(new BeanDefinition(qualifier, preferenceStoreClass, null, preferenceStoreLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(preferenceStoreFactory);
                }
                DefinitionLambda sessionManagerLambda = new DefinitionLambda(12);
                KClass sessionManagerClass = Reflection.getOrCreateKotlinClass(SessionManager.class);
                SingleInstanceFactory sessionManagerFactory = n0.a_2.m(new BeanDefinition(qualifier, sessionManagerClass, null, sessionManagerLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(sessionManagerFactory);
                }
                return Unit.INSTANCE;
            }
            // Declares NetworkMonitor and ConnectivityChecker as singletons, with DefinitionLambda
            // ids 13 and 14.
            case 4: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda networkMonitorLambda = new DefinitionLambda(13);
                Kind kind = Kind.Singleton;
                // NetworkMonitor comes from a package outside app, yet it is declared exactly like
                // the app types.
                KClass networkMonitorClass = Reflection.getOrCreateKotlinClass(NetworkMonitor.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory networkMonitorFactory = n0.a_2.m(new BeanDefinition(qualifier, networkMonitorClass, null, networkMonitorLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(networkMonitorFactory);
                }
                DefinitionLambda connectivityCheckerLambda = new DefinitionLambda(14);
                KClass connectivityCheckerClass = Reflection.getOrCreateKotlinClass(ConnectivityChecker.class);
                SingleInstanceFactory connectivityCheckerFactory = n0.a_2.m(new BeanDefinition(qualifier, connectivityCheckerClass, null, connectivityCheckerLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(connectivityCheckerFactory);
                }
                return Unit.INSTANCE;
            }
            // Declares four implementation singletons and one factory. Each is followed by a
            // g4.b_2.q call that receives a KoinDefinition and a DiModules instance whose id
            // points at the branch appending the matching interface: 8 ReadRepository, 9
            // WriteRepository, 10 Interactor, 11 Player, 12 Downloader.
            case 5: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // Its id 8 selects the branch that appends ReadRepository. Giving it another id
                // would pair DefaultReadRepository with a different interface class.
                DiModules defaultReadRepositoryOptions = new DiModules(8);
                // The ScopeLambda second arguments here run 5, 6, 4, 7, 8 for the five types,
                // which is not declaration order, so each type-to-argument pairing must be kept
                // when reordering.
                ScopeLambda defaultReadRepositoryLambda = new ScopeLambda(2, 5);
                Kind kind = Kind.Singleton;
                KClass defaultReadRepositoryClass = Reflection.getOrCreateKotlinClass(DefaultReadRepository.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory defaultReadRepositoryFactory = n0.a_2.m(new BeanDefinition(qualifier, defaultReadRepositoryClass, null, defaultReadRepositoryLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(defaultReadRepositoryFactory);
                }
                // KoinDefinition pairs the module with the factory just built. The g4.b_2.q call
                // takes that pair together with the options instance, and it runs after the
                // module.c step whichever way the flag went.
                g4.b_2.q(new KoinDefinition(module, defaultReadRepositoryFactory), defaultReadRepositoryOptions);
                DiModules defaultWriteRepositoryOptions = new DiModules(9);
                ScopeLambda defaultWriteRepositoryLambda = new ScopeLambda(2, 6);
                KClass defaultWriteRepositoryClass = Reflection.getOrCreateKotlinClass(DefaultWriteRepository.class);
                SingleInstanceFactory defaultWriteRepositoryFactory = n0.a_2.m(new BeanDefinition(qualifier, defaultWriteRepositoryClass, null, defaultWriteRepositoryLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(defaultWriteRepositoryFactory);
                }
                g4.b_2.q(new KoinDefinition(module, defaultWriteRepositoryFactory), defaultWriteRepositoryOptions);
                // Id 10 selects the branch whose error text says $this$factoryOf, matching the
                // factory kind used for DefaultInteractor. The other option branches say
                // $this$singleOf.
                DiModules defaultInteractorOptions = new DiModules(10);
                ScopeLambda defaultInteractorLambda = new ScopeLambda(2, 4);
                // DefaultInteractor is the only factory in this branch, so it alone has no
                // createdAtStart check.
                Kind factoryKind = Kind.Factory;
                KClass defaultInteractorClass = Reflection.getOrCreateKotlinClass(DefaultInteractor.class);
                BeanDefinition defaultInteractorDefinition = new BeanDefinition(qualifier, defaultInteractorClass, null, defaultInteractorLambda, factoryKind);
                FactoryInstanceFactory defaultInteractorFactory = new FactoryInstanceFactory(defaultInteractorDefinition);
                // The FactoryInstanceFactory is kept in a local because g4.b_2.q below needs the
                // same instance that module.a received.
                module.a(defaultInteractorFactory);
                g4.b_2.q(new KoinDefinition(module, defaultInteractorFactory), defaultInteractorOptions);
                // Id 11 pairs DefaultPlayer with the branch that appends Player.
                DiModules defaultPlayerOptions = new DiModules(11);
                ScopeLambda defaultPlayerLambda = new ScopeLambda(2, 7);
                KClass defaultPlayerClass = Reflection.getOrCreateKotlinClass(DefaultPlayer.class);
                SingleInstanceFactory defaultPlayerFactory = n0.a_2.m(new BeanDefinition(qualifier, defaultPlayerClass, null, defaultPlayerLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(defaultPlayerFactory);
                }
                g4.b_2.q(new KoinDefinition(module, defaultPlayerFactory), defaultPlayerOptions);
                DiModules defaultDownloaderOptions = new DiModules(12);
                ScopeLambda defaultDownloaderLambda = new ScopeLambda(2, 8);
                KClass defaultDownloaderClass = Reflection.getOrCreateKotlinClass(DefaultDownloader.class);
                SingleInstanceFactory defaultDownloaderFactory = n0.a_2.m(new BeanDefinition(qualifier, defaultDownloaderClass, null, defaultDownloaderLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(defaultDownloaderFactory);
                }
                g4.b_2.q(new KoinDefinition(module, defaultDownloaderFactory), defaultDownloaderOptions);
                return Unit.INSTANCE;
            }
            // Declares the network, auth and config services: seven singletons plus the
            // InputValidator factory. They mix DefinitionLambda ids 21, 22 and 15 to 19 with a
            // ScopeLambda whose second argument is 9.
            case 6: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda apiClientLambda = new DefinitionLambda(21);
                Kind kind = Kind.Singleton;
                KClass apiClientClass = Reflection.getOrCreateKotlinClass(ApiClient.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory apiClientFactory = n0.a_2.m(new BeanDefinition(qualifier, apiClientClass, null, apiClientLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(apiClientFactory);
                }
                // A second ApiClient definition of the same class. It differs from the first only
                // in its lambda and in the qualifier passed below.
                DefinitionLambda alternateApiClientLambda = new DefinitionLambda(22);
                KClass alternateApiClientClass = Reflection.getOrCreateKotlinClass(ApiClient.class);
                // Passing Qualifiers.ALTERNATE as the third argument lets both ApiClient beans
                // coexist in Koin. A lookup without a qualifier resolves the first bean; a lookup
                // with ALTERNATE resolves this one.
                SingleInstanceFactory alternateApiClientFactory = n0.a_2.m(new BeanDefinition(qualifier, alternateApiClientClass, Qualifiers.ALTERNATE, alternateApiClientLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(alternateApiClientFactory);
                }
                DefinitionLambda authServiceLambda = new DefinitionLambda(15);
                KClass authServiceClass = Reflection.getOrCreateKotlinClass(AuthService.class);
                SingleInstanceFactory authServiceFactory = n0.a_2.m(new BeanDefinition(qualifier, authServiceClass, null, authServiceLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(authServiceFactory);
                }
                DefinitionLambda authStoreLambda = new DefinitionLambda(16);
                KClass authStoreClass = Reflection.getOrCreateKotlinClass(AuthStore.class);
                SingleInstanceFactory authStoreFactory = n0.a_2.m(new BeanDefinition(qualifier, authStoreClass, null, authStoreLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(authStoreFactory);
                }
                DefinitionLambda accountServiceLambda = new DefinitionLambda(17);
                KClass accountServiceClass = Reflection.getOrCreateKotlinClass(AccountService.class);
                SingleInstanceFactory accountServiceFactory = n0.a_2.m(new BeanDefinition(qualifier, accountServiceClass, null, accountServiceLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(accountServiceFactory);
                }
                // InputValidator is the only factory here. Its lambda is a ScopeLambda, unlike the
                // DefinitionLambda used by the singletons around it.
                ScopeLambda inputValidatorLambda = new ScopeLambda(2, 9);
                Kind factoryKind = Kind.Factory;
                KClass inputValidatorClass = Reflection.getOrCreateKotlinClass(InputValidator.class);
                BeanDefinition inputValidatorDefinition = new BeanDefinition(qualifier, inputValidatorClass, null, inputValidatorLambda, factoryKind);
                // Like every factory in this class, it goes straight to module.a without the flag
                // check.
                module.a(new FactoryInstanceFactory(inputValidatorDefinition));
                DefinitionLambda configServiceLambda = new DefinitionLambda(18);
                KClass configServiceClass = Reflection.getOrCreateKotlinClass(ConfigService.class);
                SingleInstanceFactory configServiceFactory = n0.a_2.m(new BeanDefinition(qualifier, configServiceClass, null, configServiceLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(configServiceFactory);
                }
                DefinitionLambda notificationServiceLambda = new DefinitionLambda(19);
                KClass notificationServiceClass = Reflection.getOrCreateKotlinClass(NotificationService.class);
                SingleInstanceFactory notificationServiceFactory = n0.a_2.m(new BeanDefinition(qualifier, notificationServiceClass, null, notificationServiceLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(notificationServiceFactory);
                }
                return Unit.INSTANCE;
            }
            // Takes a BeanDefinition and replaces its f collection with a new one that has the
            // ItemRepository KClass appended.
            case 7: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                // CollectionsKt.plus returns a new list rather than adding in place, so the field
                // must be reassigned. A class already present would be appended again, because
                // plus on a Collection does not deduplicate.
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(ItemRepository.class));
                return Unit.INSTANCE;
            }
            // Same append as case 7, but with ReadRepository. This is the options body that case 5
            // hands to g4.b_2.q for DefaultReadRepository.
            case 8: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(ReadRepository.class));
                return Unit.INSTANCE;
            }
            // Appends WriteRepository; case 5 pairs it with DefaultWriteRepository through id 9.
            case 9: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(WriteRepository.class));
                return Unit.INSTANCE;
            }
            // Appends Interactor. The error text names factoryOf because case 5 pairs this id with
            // the DefaultInteractor factory.
            case 10: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(Interactor.class));
                return Unit.INSTANCE;
            }
            // Appends Player; case 5 reaches it through id 11 for DefaultPlayer.
            case 11: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(Player.class));
                return Unit.INSTANCE;
            }
            // Appends Downloader; case 5 reaches it through id 12 for DefaultDownloader.
            case 12: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(Downloader.class));
                return Unit.INSTANCE;
            }
            // Declares HomeViewModel, DetailsViewModel, SearchViewModel and SearchResultsViewModel
            // as factories with DefinitionLambda ids 23 to 26, so each request gets a fresh view
            // model.
            case 13: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda homeViewModelLambda = new DefinitionLambda(23);
                Kind kind = Kind.Factory;
                KClass homeViewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
                Qualifier qualifier = r6.a_2.c;
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, homeViewModelClass, null, homeViewModelLambda, kind)));
                DefinitionLambda detailsViewModelLambda = new DefinitionLambda(24);
                KClass detailsViewModelClass = Reflection.getOrCreateKotlinClass(DetailsViewModel.class);
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, detailsViewModelClass, null, detailsViewModelLambda, kind)));
                DefinitionLambda searchViewModelLambda = new DefinitionLambda(25);
                KClass searchViewModelClass = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, searchViewModelClass, null, searchViewModelLambda, kind)));
                DefinitionLambda searchResultsViewModelLambda = new DefinitionLambda(26);
                KClass searchResultsViewModelClass = Reflection.getOrCreateKotlinClass(SearchResultsViewModel.class);
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, searchResultsViewModelClass, null, searchResultsViewModelLambda, kind)));
                return Unit.INSTANCE;
            }
            // Only checks that the descriptor builder is non-null and returns Unit, leaving the
            // builder unchanged.
            case 14:
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) obj, "<this>");
                return Unit.INSTANCE;
            // Passes five element names to ClassSerialDescriptorBuilder.a in a fixed order. Each
            // name is paired with a new K5.o_2 wrapping a DescriptorLambda with an id from 4 to 8,
            // so keep the name and id pairs matched when editing.
            case 15: {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                ClassSerialDescriptorBuilder.a(builder, "JsonPrimitive", new K5.o_2(new DescriptorLambda(4)));
                ClassSerialDescriptorBuilder.a(builder, "JsonNull", new K5.o_2(new DescriptorLambda(5)));
                ClassSerialDescriptorBuilder.a(builder, "JsonLiteral", new K5.o_2(new DescriptorLambda(6)));
                ClassSerialDescriptorBuilder.a(builder, "JsonObject", new K5.o_2(new DescriptorLambda(7)));
                ClassSerialDescriptorBuilder.a(builder, "JsonArray", new K5.o_2(new DescriptorLambda(8)));
                return Unit.INSTANCE;
            }
            // Turns one map entry into text of the form key, colon, value. For a key k and element
            // e, the result is whatever u_2.a writes into the builder for k, then ':', then the
            // toString text of e.
            case 16: {
                Map.Entry<String, JsonElement> entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                StringBuilder sb = new StringBuilder();
                u_2.a(key, sb);
                sb.append(':');
                // StringBuilder.append(Object) goes through String.valueOf, so a null value would
                // appear as the text null rather than throwing.
                sb.append(value);
                String text = sb.toString();
                // toString never returns null here; the check only guards the Kotlin non-null
                // contract of the returned String.
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                return text;
            }
            // Sets the JsonBuilder's c flag to true and changes nothing else; case 23 does exactly
            // the same.
            case 17: {
                JsonBuilder Json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                // The flag is assigned rather than toggled, so running this more than once leaves
                // the same state.
                Json.c = true;
                return Unit.INSTANCE;
            }
            // Declares EventDispatcher and three DAO singletons, ItemDao, HistoryDao and
            // SettingsDao, with ScopeLambda second arguments 13 to 16.
            case 18: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ScopeLambda eventDispatcherLambda = new ScopeLambda(2, 13);
                Kind kind = Kind.Singleton;
                KClass eventDispatcherClass = Reflection.getOrCreateKotlinClass(EventDispatcher.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory eventDispatcherFactory = n0.a_2.m(new BeanDefinition(qualifier, eventDispatcherClass, null, eventDispatcherLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(eventDispatcherFactory);
                }
                ScopeLambda itemDaoLambda = new ScopeLambda(2, 14);
                KClass itemDaoClass = Reflection.getOrCreateKotlinClass(ItemDao.class);
                SingleInstanceFactory itemDaoFactory = n0.a_2.m(new BeanDefinition(qualifier, itemDaoClass, null, itemDaoLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(itemDaoFactory);
                }
                ScopeLambda historyDaoLambda = new ScopeLambda(2, 15);
                KClass historyDaoClass = Reflection.getOrCreateKotlinClass(HistoryDao.class);
                SingleInstanceFactory historyDaoFactory = n0.a_2.m(new BeanDefinition(qualifier, historyDaoClass, null, historyDaoLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(historyDaoFactory);
                }
                ScopeLambda settingsDaoLambda = new ScopeLambda(2, 16);
                KClass settingsDaoClass = Reflection.getOrCreateKotlinClass(SettingsDao.class);
                SingleInstanceFactory settingsDaoFactory = n0.a_2.m(new BeanDefinition(qualifier, settingsDaoClass, null, settingsDaoLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(settingsDaoFactory);
                }
                return Unit.INSTANCE;
            }
            // Declares FileStore, DefaultTransferRepository and FileCleaner as singletons. Only
            // DefaultTransferRepository gets an options instance, id 22, whose branch appends
            // TransferRepository.
            case 19: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ScopeLambda fileStoreLambda = new ScopeLambda(2, 11);
                Kind kind = Kind.Singleton;
                KClass fileStoreClass = Reflection.getOrCreateKotlinClass(FileStore.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory fileStoreFactory = n0.a_2.m(new BeanDefinition(qualifier, fileStoreClass, null, fileStoreLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(fileStoreFactory);
                }
                // The options instance is built before its lambda, as in case 5. Its id must stay
                // 22 to reach the TransferRepository branch.
                DiModules defaultTransferRepositoryOptions = new DiModules(22);
                ScopeLambda defaultTransferRepositoryLambda = new ScopeLambda(2, 10);
                KClass defaultTransferRepositoryClass = Reflection.getOrCreateKotlinClass(DefaultTransferRepository.class);
                SingleInstanceFactory defaultTransferRepositoryFactory = n0.a_2.m(new BeanDefinition(qualifier, defaultTransferRepositoryClass, null, defaultTransferRepositoryLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(defaultTransferRepositoryFactory);
                }
                // Runs after the flag check, as in case 5, pairing the transfer repository factory
                // with its options instance.
                g4.b_2.q(new KoinDefinition(module, defaultTransferRepositoryFactory), defaultTransferRepositoryOptions);
                ScopeLambda fileCleanerLambda = new ScopeLambda(2, 12);
                KClass fileCleanerClass = Reflection.getOrCreateKotlinClass(FileCleaner.class);
                SingleInstanceFactory fileCleanerFactory = n0.a_2.m(new BeanDefinition(qualifier, fileCleanerClass, null, fileCleanerLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(fileCleanerFactory);
                }
                return Unit.INSTANCE;
            }
            // Declares BillingManager and PurchaseStore singletons, with DefinitionLambda ids 27
            // and 28.
            case 20: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda definitionLambda = new DefinitionLambda(27);
                Kind kind = Kind.Singleton;
                KClass kClass = Reflection.getOrCreateKotlinClass(BillingManager.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, definitionLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                DefinitionLambda definitionLambda2 = new DefinitionLambda(28);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(PurchaseStore.class);
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, null, definitionLambda2, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                return Unit.INSTANCE;
            }
            // Declares K5.c_2 and ResponseParser singletons. The first uses DefinitionLambda id
            // 29; the second uses a ScopeLambda with second argument 17.
            case 21: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda definitionLambda = new DefinitionLambda(29);
                Kind kind = Kind.Singleton;
                // The primary type is K5.c_2 itself, so a lookup must ask for that class to get
                // this bean.
                KClass kClass = Reflection.getOrCreateKotlinClass(K5.c_2.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, definitionLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                ScopeLambda scopeLambda = new ScopeLambda(2, 17);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(ResponseParser.class);
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, null, scopeLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                return Unit.INSTANCE;
            }
            // Appends TransferRepository to the definition's f collection. This is the options
            // body that case 19 passes for DefaultTransferRepository.
            case 22: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(TransferRepository.class));
                return Unit.INSTANCE;
            }
            // Identical to case 17; either id has the same effect on a JsonBuilder.
            case 23: {
                JsonBuilder Json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                Json.c = true;
                return Unit.INSTANCE;
            }
            // Declares LocationTracker and PermissionChecker singletons, with ScopeLambda second
            // arguments 18 and 19.
            case 24: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ScopeLambda locationTrackerLambda = new ScopeLambda(2, 18);
                Kind kind = Kind.Singleton;
                KClass locationTrackerClass = Reflection.getOrCreateKotlinClass(LocationTracker.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory locationTrackerFactory = n0.a_2.m(new BeanDefinition(qualifier, locationTrackerClass, null, locationTrackerLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(locationTrackerFactory);
                }
                ScopeLambda permissionCheckerLambda = new ScopeLambda(2, 19);
                KClass permissionCheckerClass = Reflection.getOrCreateKotlinClass(PermissionChecker.class);
                SingleInstanceFactory permissionCheckerFactory = n0.a_2.m(new BeanDefinition(qualifier, permissionCheckerClass, null, permissionCheckerLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(permissionCheckerFactory);
                }
                return Unit.INSTANCE;
            }
            // Declares MediaLibrary and DefaultMediaScanner singletons. The scanner's factory is
            // then paired with a DiModules of id 26, whose branch appends MediaScanner.
            case 25: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ScopeLambda mediaLibraryLambda = new ScopeLambda(2, 21);
                Kind kind = Kind.Singleton;
                KClass mediaLibraryClass = Reflection.getOrCreateKotlinClass(MediaLibrary.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory mediaLibraryFactory = n0.a_2.m(new BeanDefinition(qualifier, mediaLibraryClass, null, mediaLibraryLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(mediaLibraryFactory);
                }
                DiModules defaultMediaScannerOptions = new DiModules(26);
                ScopeLambda defaultMediaScannerLambda = new ScopeLambda(2, 20);
                KClass defaultMediaScannerClass = Reflection.getOrCreateKotlinClass(DefaultMediaScanner.class);
                SingleInstanceFactory defaultMediaScannerFactory = n0.a_2.m(new BeanDefinition(qualifier, defaultMediaScannerClass, null, defaultMediaScannerLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(defaultMediaScannerFactory);
                }
                g4.b_2.q(new KoinDefinition(module, defaultMediaScannerFactory), defaultMediaScannerOptions);
                return Unit.INSTANCE;
            }
            // Appends MediaScanner; case 25 reaches it through id 26.
            case 26: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(MediaScanner.class));
                return Unit.INSTANCE;
            }
            // Appends WidgetUpdater to the definition's f collection, using the same new-list
            // reassignment as the other option branches.
            case 27: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(WidgetUpdater.class));
                return Unit.INSTANCE;
            }
            // Acts as a type filter: the cast to c5.g_2 admits any element of that type, and only
            // v5.v_2 instances come back unchanged.
            case 28: {
                c5.g_2 element = (c5.g_2) obj;
                // Returns null for elements of any other type. It also returns null for a null
                // argument, since instanceof is false on null, and no null check runs first here.
                return element instanceof v5.v_2 ? (v5.v_2) element : null;
            }
            // Any id outside 0 to 28, for example 29 or -1, lands here. This branch declares
            // TaskScheduler and WorkRunner as singletons plus TaskRunner as a factory.
            default: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // TaskScheduler's lambda is a t_2 built with 3, not a ScopeLambda or
                // DefinitionLambda.
                t_2 taskSchedulerLambda = new t_2(3);
                Kind kind = Kind.Singleton;
                KClass taskSchedulerClass = Reflection.getOrCreateKotlinClass(TaskScheduler.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory taskSchedulerFactory = n0.a_2.m(new BeanDefinition(qualifier, taskSchedulerClass, null, taskSchedulerLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(taskSchedulerFactory);
                }
                ScopeLambda workRunnerLambda = new ScopeLambda(2, 24);
                KClass workRunnerClass = Reflection.getOrCreateKotlinClass(WorkRunner.class);
                SingleInstanceFactory workRunnerFactory = n0.a_2.m(new BeanDefinition(qualifier, workRunnerClass, null, workRunnerLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(workRunnerFactory);
                }
                // ScopeLambda second arguments 24 and 23 go to WorkRunner and TaskRunner
                // respectively, the reverse of declaration order.
                ScopeLambda taskRunnerLambda = new ScopeLambda(2, 23);
                Kind factoryKind = Kind.Factory;
                KClass taskRunnerClass = Reflection.getOrCreateKotlinClass(TaskRunner.class);
                // The factory goes to module.a without the flag check, so only the two singletons
                // above depend on the module.a flag.
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, taskRunnerClass, null, taskRunnerLambda, factoryKind)));
                return Unit.INSTANCE;
            }
        }
    }
}
