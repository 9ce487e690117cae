/*
 * A function object whose kind picks one of seven jobs for invoke, run against the arg given at
 * construction. Kind 0 maps an app list response into AppEntry values. Kinds 1 to 5 build serial
 * descriptors or turn an element index into a "name: serialName" label. Any other kind starts the
 * dependency container: it loads a module that carries the application, then the shared AppModules
 * list, and times that load when INFO logging is on. Kind 0 returns a list, kinds 2 and 4 return a
 * String, and the rest return Done.INSTANCE.
 */
package app.firmware.data;

import apps.AppEntry;

import collect.Lists;

import com.prilazo.alto.service.App;

import common.Container;

import core.Done;

import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.DescriptorKind;
import descriptors.SimpleDescriptor;

import di.AppModules;

import functions.UnaryFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import lang.Checks;

import levels.LogLevel;

import lists.EmptyItems;
import lists.Iterables;

import logs.LevelLogger;

import mappers.AppMapper;

import modules.Module;

import polymorphic.BaseTypeSerializer;

import response.AppItem;
import response.AppListResponse;

import serializers.GeneratedDescriptor;
import serializers.ObjectSerializer;
import serializers.TripleSerializer;
import serializers.TypeNameSerializer;

import startup.StartScope;

import support.DescriptorBuilders;

import trigger.TriggerFunction;

public final class StartupFunction implements UnaryFunction {
    /**
     * Values 0 to 5 have their own case; every other value runs the container startup branch.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type (FirmwareUseCase, BaseTypeSerializer,
     * SimpleDescriptor, ObjectSerializer, GeneratedDescriptor, TripleSerializer or App), so the
     * kind and arg must match.
     */
    public final Object arg;

    public StartupFunction(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object input) {
        Done done = Done.INSTANCE;
        Object target = this.arg;
        switch (this.kind) {
            case 0:
                AppListResponse response = (AppListResponse) input;
                Checks.checkParameter(response, "it");
                AppMapper mapper = (AppMapper) ((FirmwareUseCase) target).mapper.getValue();
                List list = response.items;
                // A response with no items is treated as an empty list, so the result is an empty
                // ArrayList rather than an exception.
                if (list == null) {
                    list = EmptyItems.INSTANCE;
                }
                mapper.getClass();
                Iterable iterable = list;
                // The initial capacity comes from Iterables.sizeOrDefault, with 10 as the fallback
                // argument.
                ArrayList arrayList = new ArrayList(Iterables.sizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (true) {
                    // Reset on each pass, so an item with a null version gets "" instead of the
                    // previous item's version.
                    String version = "";
                    if (!it.hasNext()) {
                        // The loop's only exit, reached once every item has been mapped.
                        return arrayList;
                    }
                    AppItem item = (AppItem) it.next();
                    Checks.checkParameter(item, "from");
                    String packageName = item.packageName;
                    if (packageName == null) {
                        packageName = "";
                    }
                    String url = item.url;
                    if (url == null) {
                        url = "";
                    }
                    String itemVersion = item.version;
                    if (itemVersion != null) {
                        version = itemVersion;
                    }
                    arrayList.add(new AppEntry(packageName, url, version));
                }
            case 1:
                DescriptorBuilder builder = (DescriptorBuilder) input;
                Checks.checkParameter(builder, "$this$buildSerialDescriptor");
                DescriptorBuilder.element(builder, "type", TypeNameSerializer.DESCRIPTOR);
                // The value element is an OPEN descriptor named after the base class, e.g. a base
                // class Shape gives "kotlinx.serialization.Polymorphic<Shape>".
                DescriptorBuilder.element(builder, "value", DescriptorBuilders.build("kotlinx.serialization.Polymorphic<" + ((BaseTypeSerializer) target).baseClass.simpleName() + ">", DescriptorKind.OPEN, new Descriptor[0]));
                return done;
            case 2:
                int index = ((Integer) input).intValue();
                SimpleDescriptor descriptor = (SimpleDescriptor) target;
                // Labels element index as name and serial name, e.g. names[0] "id" gives "id: "
                // plus the serial name of elements[0]; an index outside the arrays throws
                // ArrayIndexOutOfBoundsException.
                return descriptor.names[index] + ": " + descriptor.elements[index].serialName();
            case 3:
                DescriptorBuilder objectBuilder = (DescriptorBuilder) input;
                Checks.checkParameter(objectBuilder, "$this$buildSerialDescriptor");
                ((ObjectSerializer) target).getClass();
                return done;
            case 4:
                int elementIndex = ((Integer) input).intValue();
                GeneratedDescriptor generated = (GeneratedDescriptor) target;
                // Same label as kind 2, but the element descriptor comes from elementAt rather
                // than a direct array read.
                return generated.names[elementIndex] + ": " + generated.elementAt(elementIndex).serialName();
            case 5:
                DescriptorBuilder classBuilder = (DescriptorBuilder) input;
                Checks.checkParameter(classBuilder, "$this$buildClassSerialDescriptor");
                TripleSerializer triple = (TripleSerializer) target;
                // The three elements are added in first, second, third order, which sets their
                // indices 0, 1 and 2.
                DescriptorBuilder.element(classBuilder, "first", triple.first.descriptor());
                DescriptorBuilder.element(classBuilder, "second", triple.second.descriptor());
                DescriptorBuilder.element(classBuilder, "third", triple.third.descriptor());
                return done;
            default:
                StartScope scope = (StartScope) input;
                Checks.checkParameter(scope, "$this$startKoin");
                App application = (App) target;
                Container container = scope.container;
                LevelLogger logger = (LevelLogger) container.logger;
                LogLevel level = LogLevel.INFO;
                boolean infoEnabled = logger.isAt(level);
                LevelLogger currentLogger = (LevelLogger) container.logger;
                if (infoEnabled) {
                    currentLogger.getClass();
                    currentLogger.isAt(level);
                }
                // The application's own module is filled by a TriggerFunction and loaded by itself
                // before the shared module list.
                TriggerFunction contextModule = new TriggerFunction(3, application);
                Module module = new Module(false);
                contextModule.invoke(module);
                container.load(Lists.of(module), true, false);
                ArrayList modules = AppModules.modules;
                Checks.checkParameter(modules, "modules");
                // With INFO logging off, the modules are loaded without timing.
                if (!currentLogger.isAt(level)) {
                    container.load(modules, scope.overrideAllowed, false);
                    return done;
                }
                long nanoTime = System.nanoTime();
                container.load(modules, scope.overrideAllowed, false);
                // Nanoseconds become milliseconds: a load taking 2,500,000 ns gives 2.5.
                double elapsedMs = (System.nanoTime() - nanoTime) / 1000000.0d;
                // The definition count is the size of the store's map, read after the load.
                int size = ((ConcurrentHashMap) ((Container) container.store).store).size();
                StringBuilder sb = new StringBuilder();
                sb.append("Started ");
                sb.append(size);
                sb.append(" definitions in ");
                sb.append(elapsedMs);
                sb.append(" ms");
                Checks.checkParameter(sb.toString(), "msg");
                return done;
        }
    }
}
