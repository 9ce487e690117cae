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
     * Set once in the constructor and never changed, so an instance always runs the same body.
     */
    public final int id;

    public DiModules(int id) {
        this.id = id;
    }

    /**
     * Runs the body chosen by id. obj must be the receiver that body casts to: a Module,
     * BeanDefinition, ClassSerialDescriptorBuilder, Map.Entry, JsonBuilder or c5.g_2. Any other
     * type throws ClassCastException. Every body except 28 also throws when obj is null. Bodies
     * return Unit.INSTANCE, except 16, which returns a String, and 28, which returns a v5.v_2 or
     * null.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ScopeLambda scopeLambda = new ScopeLambda(2, 0);
                // Singleton kind: each type below is created at most once per container and that
                // instance is reused by every later lookup.
                Kind kind = Kind.Singleton;
                KClass kClass = Reflection.getOrCreateKotlinClass(StorageManager.class);
                // The first BeanDefinition argument is the scope qualifier, and every definition
                // in this file uses the same r6.a_2.c. The third argument is the named qualifier,
                // and it is null everywhere except the second ApiClient. So each type has only one
                // default key.
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, scopeLambda, kind), module);
                // The flag is read once, so every singleton in this body follows the same value.
                // Each SingleInstanceFactory is added to c only when the flag is true.
                // Factory-kind definitions in this file never take this step; they go only through
                // a(...).
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                ScopeLambda scopeLambda2 = new ScopeLambda(2, 1);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(CacheManager.class);
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, null, scopeLambda2, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                ScopeLambda scopeLambda3 = new ScopeLambda(2, 2);
                KClass kClass3 = Reflection.getOrCreateKotlinClass(ModelMapper.class);
                SingleInstanceFactory factory3 = n0.a_2.m(new BeanDefinition(qualifier, kClass3, null, scopeLambda3, kind), module);
                if (createdAtStart) {
                    module.c.add(factory3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // All three use cases are factory kind. Each lookup builds a fresh instance, none
                // is kept, and the module's eager flag is never consulted for them.
                DefinitionLambda definitionLambda = new DefinitionLambda(3);
                Kind kind = Kind.Factory;
                KClass kClass = Reflection.getOrCreateKotlinClass(FetchUseCase.class);
                Qualifier qualifier = r6.a_2.c;
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, kClass, null, definitionLambda, kind)));
                DefinitionLambda definitionLambda2 = new DefinitionLambda(4);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(UpdateUseCase.class);
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, kClass2, null, definitionLambda2, kind)));
                DefinitionLambda definitionLambda3 = new DefinitionLambda(5);
                KClass kClass3 = Reflection.getOrCreateKotlinClass(ClearUseCase.class);
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, kClass3, null, definitionLambda3, kind)));
                return Unit.INSTANCE;
            }
            case 2: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda definitionLambda = new DefinitionLambda(6);
                // RemoteDataSource, LocalDataSource and SyncManager are all singletons and share
                // one scope qualifier. Each has a different class, so no key collides.
                Kind kind = Kind.Singleton;
                KClass kClass = Reflection.getOrCreateKotlinClass(RemoteDataSource.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, definitionLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                DefinitionLambda definitionLambda2 = new DefinitionLambda(7);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(LocalDataSource.class);
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, null, definitionLambda2, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                DefinitionLambda definitionLambda3 = new DefinitionLambda(8);
                KClass kClass3 = Reflection.getOrCreateKotlinClass(SyncManager.class);
                SingleInstanceFactory factory3 = n0.a_2.m(new BeanDefinition(qualifier, kClass3, null, definitionLambda3, kind), module);
                if (createdAtStart) {
                    module.c.add(factory3);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda definitionLambda = new DefinitionLambda(9);
                Kind kind = Kind.Singleton;
                KClass kClass = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, definitionLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                DefinitionLambda definitionLambda2 = new DefinitionLambda(10);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(LogWriter.class);
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, null, definitionLambda2, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                DefinitionLambda definitionLambda3 = new DefinitionLambda(11);
                KClass kClass3 = Reflection.getOrCreateKotlinClass(PreferenceStore.class);
                SingleInstanceFactory factory3 = n0.a_2.m(new BeanDefinition(qualifier, kClass3, null, definitionLambda3, kind), module);
                if (createdAtStart) {
                    module.c.add(factory3);
                }
                DefinitionLambda definitionLambda4 = new DefinitionLambda(12);
                KClass kClass4 = Reflection.getOrCreateKotlinClass(SessionManager.class);
                SingleInstanceFactory factory4 = n0.a_2.m(new BeanDefinition(qualifier, kClass4, null, definitionLambda4, kind), module);
                if (createdAtStart) {
                    module.c.add(factory4);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda definitionLambda = new DefinitionLambda(13);
                Kind kind = Kind.Singleton;
                KClass kClass = Reflection.getOrCreateKotlinClass(NetworkMonitor.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, definitionLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                DefinitionLambda definitionLambda2 = new DefinitionLambda(14);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(ConnectivityChecker.class);
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, null, definitionLambda2, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // Each options object here matches the definition right after it. Id 8 adds
                // ReadRepository to DefaultReadRepository, 9 adds WriteRepository to
                // DefaultWriteRepository, 10 adds Interactor to DefaultInteractor, 11 adds Player
                // to DefaultPlayer, and 12 adds Downloader to DefaultDownloader.
                DiModules options = new DiModules(8);
                ScopeLambda scopeLambda = new ScopeLambda(2, 5);
                Kind kind = Kind.Singleton;
                KClass kClass = Reflection.getOrCreateKotlinClass(DefaultReadRepository.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, scopeLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                // The options run on a definition whose factory already exists and has passed the
                // eager step. They get that definition wrapped with the module in a
                // KoinDefinition.
                g4.b_2.q(new KoinDefinition(module, factory), options);
                DiModules options2 = new DiModules(9);
                ScopeLambda scopeLambda2 = new ScopeLambda(2, 6);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(DefaultWriteRepository.class);
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, null, scopeLambda2, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                g4.b_2.q(new KoinDefinition(module, factory2), options2);
                DiModules options3 = new DiModules(10);
                ScopeLambda scopeLambda3 = new ScopeLambda(2, 4);
                // Among the singletons, DefaultInteractor is factory kind. Each lookup builds a
                // new instance, and none is stored or added to c. Its options still receive a
                // KoinDefinition, built here around the FactoryInstanceFactory.
                Kind factoryKind = Kind.Factory;
                KClass kClass3 = Reflection.getOrCreateKotlinClass(DefaultInteractor.class);
                BeanDefinition definition = new BeanDefinition(qualifier, kClass3, null, scopeLambda3, factoryKind);
                FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(definition);
                module.a(instanceFactory);
                g4.b_2.q(new KoinDefinition(module, instanceFactory), options3);
                DiModules options4 = new DiModules(11);
                ScopeLambda scopeLambda4 = new ScopeLambda(2, 7);
                KClass kClass4 = Reflection.getOrCreateKotlinClass(DefaultPlayer.class);
                SingleInstanceFactory factory3 = n0.a_2.m(new BeanDefinition(qualifier, kClass4, null, scopeLambda4, kind), module);
                if (createdAtStart) {
                    module.c.add(factory3);
                }
                g4.b_2.q(new KoinDefinition(module, factory3), options4);
                DiModules options5 = new DiModules(12);
                ScopeLambda scopeLambda5 = new ScopeLambda(2, 8);
                KClass kClass5 = Reflection.getOrCreateKotlinClass(DefaultDownloader.class);
                SingleInstanceFactory factory4 = n0.a_2.m(new BeanDefinition(qualifier, kClass5, null, scopeLambda5, kind), module);
                if (createdAtStart) {
                    module.c.add(factory4);
                }
                g4.b_2.q(new KoinDefinition(module, factory4), options5);
                return Unit.INSTANCE;
            }
            case 6: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda definitionLambda = new DefinitionLambda(21);
                Kind kind = Kind.Singleton;
                KClass kClass = Reflection.getOrCreateKotlinClass(ApiClient.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, definitionLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                DefinitionLambda definitionLambda2 = new DefinitionLambda(22);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(ApiClient.class);
                // ApiClient is registered twice in this module. This second definition differs
                // from the one above only by Qualifiers.ALTERNATE in the third BeanDefinition
                // argument. A lookup without a qualifier gets the definition above, and this one
                // is reached only by asking for that qualifier. Dropping the qualifier, or giving
                // both the same one, would give the two definitions the same type and qualifier
                // key.
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, Qualifiers.ALTERNATE, definitionLambda2, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                DefinitionLambda definitionLambda3 = new DefinitionLambda(15);
                KClass kClass3 = Reflection.getOrCreateKotlinClass(AuthService.class);
                SingleInstanceFactory factory3 = n0.a_2.m(new BeanDefinition(qualifier, kClass3, null, definitionLambda3, kind), module);
                if (createdAtStart) {
                    module.c.add(factory3);
                }
                DefinitionLambda definitionLambda4 = new DefinitionLambda(16);
                KClass kClass4 = Reflection.getOrCreateKotlinClass(AuthStore.class);
                SingleInstanceFactory factory4 = n0.a_2.m(new BeanDefinition(qualifier, kClass4, null, definitionLambda4, kind), module);
                if (createdAtStart) {
                    module.c.add(factory4);
                }
                DefinitionLambda definitionLambda5 = new DefinitionLambda(17);
                KClass kClass5 = Reflection.getOrCreateKotlinClass(AccountService.class);
                SingleInstanceFactory factory5 = n0.a_2.m(new BeanDefinition(qualifier, kClass5, null, definitionLambda5, kind), module);
                if (createdAtStart) {
                    module.c.add(factory5);
                }
                // InputValidator is the only factory-kind definition in this body. It gets a new
                // instance per lookup and never takes the eager step that the other definitions
                // here do.
                ScopeLambda scopeLambda = new ScopeLambda(2, 9);
                Kind factoryKind = Kind.Factory;
                KClass kClass6 = Reflection.getOrCreateKotlinClass(InputValidator.class);
                BeanDefinition definition = new BeanDefinition(qualifier, kClass6, null, scopeLambda, factoryKind);
                module.a(new FactoryInstanceFactory(definition));
                DefinitionLambda definitionLambda6 = new DefinitionLambda(18);
                KClass kClass7 = Reflection.getOrCreateKotlinClass(ConfigService.class);
                SingleInstanceFactory factory6 = n0.a_2.m(new BeanDefinition(qualifier, kClass7, null, definitionLambda6, kind), module);
                if (createdAtStart) {
                    module.c.add(factory6);
                }
                DefinitionLambda definitionLambda7 = new DefinitionLambda(19);
                KClass kClass8 = Reflection.getOrCreateKotlinClass(NotificationService.class);
                SingleInstanceFactory factory7 = n0.a_2.m(new BeanDefinition(qualifier, kClass8, null, definitionLambda7, kind), module);
                if (createdAtStart) {
                    module.c.add(factory7);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                // CollectionsKt.plus returns a new list with the KClass appended after the
                // existing entries. It does not check for duplicates, so applying the same option
                // twice lists the type twice.
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(ItemRepository.class));
                return Unit.INSTANCE;
            }
            case 8: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                // Applied to DefaultReadRepository in case 5.
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(ReadRepository.class));
                return Unit.INSTANCE;
            }
            case 9: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                // Applied to DefaultWriteRepository in case 5.
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(WriteRepository.class));
                return Unit.INSTANCE;
            }
            case 10: {
                BeanDefinition definition = (BeanDefinition) obj;
                // The receiver name only changes the check's message text. The append is the same
                // as in the singleOf bodies, and case 5 applies it to the DefaultInteractor
                // factory definition.
                Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(Interactor.class));
                return Unit.INSTANCE;
            }
            case 11: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                // Applied to DefaultPlayer in case 5.
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(Player.class));
                return Unit.INSTANCE;
            }
            case 12: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                // Applied to DefaultDownloader in case 5.
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(Downloader.class));
                return Unit.INSTANCE;
            }
            case 13: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda definitionLambda = new DefinitionLambda(23);
                // The view models are factory kind. Every request builds a new one, so two lookups
                // never share an instance or its state.
                Kind kind = Kind.Factory;
                KClass kClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
                Qualifier qualifier = r6.a_2.c;
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, kClass, null, definitionLambda, kind)));
                DefinitionLambda definitionLambda2 = new DefinitionLambda(24);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(DetailsViewModel.class);
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, kClass2, null, definitionLambda2, kind)));
                DefinitionLambda definitionLambda3 = new DefinitionLambda(25);
                KClass kClass3 = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, kClass3, null, definitionLambda3, kind)));
                DefinitionLambda definitionLambda4 = new DefinitionLambda(26);
                KClass kClass4 = Reflection.getOrCreateKotlinClass(SearchResultsViewModel.class);
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, kClass4, null, definitionLambda4, kind)));
                return Unit.INSTANCE;
            }
            case 14:
                // Adds no elements. This body only rejects a null builder.
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) obj, "<this>");
                return Unit.INSTANCE;
            case 15: {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Elements get indices in the order they are added. Here JsonPrimitive is 0,
                // JsonNull 1, JsonLiteral 2, JsonObject 3 and JsonArray 4. Reordering these lines
                // shifts the index that each name has in the built descriptor.
                ClassSerialDescriptorBuilder.a(builder, "JsonPrimitive", new K5.o_2(new DescriptorLambda(4)));
                ClassSerialDescriptorBuilder.a(builder, "JsonNull", new K5.o_2(new DescriptorLambda(5)));
                ClassSerialDescriptorBuilder.a(builder, "JsonLiteral", new K5.o_2(new DescriptorLambda(6)));
                ClassSerialDescriptorBuilder.a(builder, "JsonObject", new K5.o_2(new DescriptorLambda(7)));
                ClassSerialDescriptorBuilder.a(builder, "JsonArray", new K5.o_2(new DescriptorLambda(8)));
                return Unit.INSTANCE;
            }
            case 16: {
                Map.Entry<String, JsonElement> entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The result is the key as written by u_2.a, then a colon, then value.toString(),
                // with no spaces added. This covers a single entry; nothing here adds braces or
                // separators between entries.
                u_2.a(key, sb);
                sb.append(':');
                sb.append(value);
                String text = sb.toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                return text;
            }
            case 17: {
                JsonBuilder Json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                // Makes the same assignment as case 23. Both take a JsonBuilder and return Unit.
                Json.c = true;
                return Unit.INSTANCE;
            }
            case 18: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // The four definitions here are singletons built from ScopeLambda bodies 13 to 16.
                // Each takes the eager step only when the module's flag is set.
                ScopeLambda scopeLambda = new ScopeLambda(2, 13);
                Kind kind = Kind.Singleton;
                KClass kClass = Reflection.getOrCreateKotlinClass(EventDispatcher.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, scopeLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                ScopeLambda scopeLambda2 = new ScopeLambda(2, 14);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(ItemDao.class);
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, null, scopeLambda2, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                ScopeLambda scopeLambda3 = new ScopeLambda(2, 15);
                KClass kClass3 = Reflection.getOrCreateKotlinClass(HistoryDao.class);
                SingleInstanceFactory factory3 = n0.a_2.m(new BeanDefinition(qualifier, kClass3, null, scopeLambda3, kind), module);
                if (createdAtStart) {
                    module.c.add(factory3);
                }
                ScopeLambda scopeLambda4 = new ScopeLambda(2, 16);
                KClass kClass4 = Reflection.getOrCreateKotlinClass(SettingsDao.class);
                SingleInstanceFactory factory4 = n0.a_2.m(new BeanDefinition(qualifier, kClass4, null, scopeLambda4, kind), module);
                if (createdAtStart) {
                    module.c.add(factory4);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ScopeLambda scopeLambda = new ScopeLambda(2, 11);
                Kind kind = Kind.Singleton;
                KClass kClass = Reflection.getOrCreateKotlinClass(FileStore.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, scopeLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                // Only DefaultTransferRepository gets an options body here, id 22, which adds
                // TransferRepository. FileStore and FileCleaner are registered under their own
                // class alone.
                DiModules options = new DiModules(22);
                ScopeLambda scopeLambda2 = new ScopeLambda(2, 10);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(DefaultTransferRepository.class);
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, null, scopeLambda2, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                g4.b_2.q(new KoinDefinition(module, factory2), options);
                ScopeLambda scopeLambda3 = new ScopeLambda(2, 12);
                KClass kClass3 = Reflection.getOrCreateKotlinClass(FileCleaner.class);
                SingleInstanceFactory factory3 = n0.a_2.m(new BeanDefinition(qualifier, kClass3, null, scopeLambda3, kind), module);
                if (createdAtStart) {
                    module.c.add(factory3);
                }
                return Unit.INSTANCE;
            }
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
            case 21: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                DefinitionLambda definitionLambda = new DefinitionLambda(29);
                Kind kind = Kind.Singleton;
                // K5.c_2 is registered as a singleton under its own class, like the other plain
                // definitions.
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
            case 22: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                // Applied to DefaultTransferRepository in case 19.
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(TransferRepository.class));
                return Unit.INSTANCE;
            }
            case 23: {
                JsonBuilder Json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                // Makes the same assignment as case 17.
                Json.c = true;
                return Unit.INSTANCE;
            }
            case 24: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // LocationTracker and PermissionChecker are both singletons with the default
                // qualifier. Each takes the eager step only when the flag is set.
                ScopeLambda scopeLambda = new ScopeLambda(2, 18);
                Kind kind = Kind.Singleton;
                KClass kClass = Reflection.getOrCreateKotlinClass(LocationTracker.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, scopeLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                ScopeLambda scopeLambda2 = new ScopeLambda(2, 19);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(PermissionChecker.class);
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, null, scopeLambda2, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ScopeLambda scopeLambda = new ScopeLambda(2, 21);
                Kind kind = Kind.Singleton;
                KClass kClass = Reflection.getOrCreateKotlinClass(MediaLibrary.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, scopeLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                // Only DefaultMediaScanner gets an options body here, id 26, which adds
                // MediaScanner. MediaLibrary is registered under its own class alone.
                DiModules options = new DiModules(26);
                ScopeLambda scopeLambda2 = new ScopeLambda(2, 20);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(DefaultMediaScanner.class);
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, null, scopeLambda2, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                g4.b_2.q(new KoinDefinition(module, factory2), options);
                return Unit.INSTANCE;
            }
            case 26: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                // Applied to DefaultMediaScanner in case 25.
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(MediaScanner.class));
                return Unit.INSTANCE;
            }
            case 27: {
                BeanDefinition definition = (BeanDefinition) obj;
                Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                definition.f = CollectionsKt.plus((Collection) definition.f, Reflection.getOrCreateKotlinClass(WidgetUpdater.class));
                return Unit.INSTANCE;
            }
            case 28: {
                // This body has no null check. A null obj, or any c5.g_2 that is not a v5.v_2,
                // yields null, so callers must handle a null result. A non-null obj of another
                // type throws ClassCastException on the cast.
                c5.g_2 element = (c5.g_2) obj;
                return element instanceof v5.v_2 ? (v5.v_2) element : null;
            }
            default: {
                // Reached for every id not listed above, including 29 and any negative id.
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // TaskScheduler's definition is built from t_2, unlike the DefinitionLambda and
                // ScopeLambda bodies used elsewhere.
                t_2 definitionLambda = new t_2(3);
                Kind kind = Kind.Singleton;
                KClass kClass = Reflection.getOrCreateKotlinClass(TaskScheduler.class);
                Qualifier qualifier = r6.a_2.c;
                SingleInstanceFactory factory = n0.a_2.m(new BeanDefinition(qualifier, kClass, null, definitionLambda, kind), module);
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(factory);
                }
                ScopeLambda scopeLambda = new ScopeLambda(2, 24);
                KClass kClass2 = Reflection.getOrCreateKotlinClass(WorkRunner.class);
                SingleInstanceFactory factory2 = n0.a_2.m(new BeanDefinition(qualifier, kClass2, null, scopeLambda, kind), module);
                if (createdAtStart) {
                    module.c.add(factory2);
                }
                ScopeLambda scopeLambda2 = new ScopeLambda(2, 23);
                // TaskRunner is factory kind, so each lookup builds a new instance. It is not
                // added to c even when the module's flag is set.
                Kind factoryKind = Kind.Factory;
                KClass kClass3 = Reflection.getOrCreateKotlinClass(TaskRunner.class);
                module.a(new FactoryInstanceFactory(new BeanDefinition(qualifier, kClass3, null, scopeLambda2, factoryKind)));
                return Unit.INSTANCE;
            }
        }
    }
}
