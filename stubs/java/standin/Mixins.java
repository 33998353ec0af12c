// The host's mixin runtime (stand-in for the mixin transformer): reads the mod's mixin config, finds each
// mixin's target and its @Inject handlers, and calls them where the stand-in targets fire their injection
// points, with sponge-mixin's real CallbackInfo and CallbackInfoReturnable. Handlers are static, as injected
// into the static methods and initializers the mod's mixins target.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Mixins {
    private static final Map<String, List<Method>> HANDLERS = new HashMap<>();

    private Mixins() {
    }

    /** Applies every mixin the config lists; a mixin whose target lacks the injected method, or whose handler's
     *  parameters differ from it, fails the start. */
    public static List<String> apply(String configResource) {
        JsonObject config = JsonParser.parseReader(Launcher.openReader(configResource)).getAsJsonObject();
        List<String> applied = new ArrayList<>();
        for (String side : List.of("mixins", "client")) {
            if (!config.has(side)) continue;
            for (JsonElement name : config.getAsJsonArray(side)) {
                String className = config.get("package").getAsString() + "." + name.getAsString();
                applyMixin(className);
                applied.add(className);
            }
        }
        return applied;
    }

    private static void applyMixin(String className) {
        try {
            // Loaded without initialising, so a target's static initializer runs after its handlers are in.
            Class<?> mixin = Class.forName(className, false, Mixins.class.getClassLoader());
            Class<?> target = Class.forName(readTarget(className), false, Mixins.class.getClassLoader());
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null) continue;
                if (!Modifier.isStatic(handler.getModifiers())) throw new IllegalStateException("Handler must be static: " + handler);
                handler.setAccessible(true);
                for (String method : inject.method()) {
                    List<String> expected = method.equals("<clinit>") ? List.of(describe(List.of(CallbackInfo.class)))
                            : Arrays.stream(target.getDeclaredMethods()).filter(m -> m.getName().equals(method)).map(Mixins::handlerDescriptor).toList();
                    if (expected.isEmpty()) throw new IllegalStateException(className + " targets missing method " + target.getName() + "." + method);
                    String found = describe(List.of(handler.getParameterTypes()));
                    if (!expected.contains(found)) throw new IllegalStateException("Invalid descriptor on handler " + className + "." + handler.getName()
                            + found + " for target " + target.getName() + "." + method + ": expected " + String.join(" or ", expected));
                    for (At at : inject.at()) {
                        HANDLERS.computeIfAbsent(target.getName() + "#" + method + "@" + at.value(), key -> new ArrayList<>()).add(handler);
                    }
                }
            }
        } catch (ClassNotFoundException exception) {
            throw new IllegalStateException("Mixin or its target not found: " + className, exception);
        }
    }

    /** As Mixin checks it: a handler takes the target's parameters, in order and of the same types, then its callback. */
    private static String handlerDescriptor(Method target) {
        List<Class<?>> parameters = new ArrayList<>(List.of(target.getParameterTypes()));
        parameters.add(target.getReturnType() == void.class ? CallbackInfo.class : CallbackInfoReturnable.class);
        return describe(parameters);
    }

    private static String describe(List<Class<?>> parameters) {
        return parameters.stream().map(Class::getName).collect(Collectors.joining(", ", "(", ")"));
    }

    /** The @Mixin annotation is kept in the class file only, so it is read from there. */
    private static String readTarget(String className) {
        String[] target = new String[1];
        try (InputStream in = Mixins.class.getClassLoader().getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (!descriptor.equals("Lorg/spongepowered/asm/mixin/Mixin;")) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitArray(String name) {
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visit(String unused, Object value) {
                                    target[0] = value instanceof Type type ? type.getClassName() : value.toString();
                                }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        if (target[0] == null) throw new IllegalStateException("No @Mixin target on " + className);
        return target[0];
    }

    /** Calls the handlers injected at this point; the returned callback tells whether one cancelled. */
    public static CallbackInfo fire(Class<?> target, String method, String at, Object... args) {
        return fireReturnable(target, method, at, args);
    }

    public static <R> CallbackInfoReturnable<R> fireReturnable(Class<?> target, String method, String at, Object... args) {
        for (Method handler : HANDLERS.getOrDefault(target.getName() + "#" + method + "@" + at, List.of())) {
            CallbackInfoReturnable<R> callback = new CallbackInfoReturnable<>(method, handler.getAnnotation(Inject.class).cancellable());
            Object[] withCallback = Arrays.copyOf(args, args.length + 1);
            withCallback[args.length] = callback;
            try {
                handler.invoke(null, withCallback);
            } catch (IllegalAccessException exception) {
                throw new IllegalStateException(exception);
            } catch (InvocationTargetException exception) {
                throw exception.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(exception.getCause());
            }
            if (callback.isCancelled()) return callback;
        }
        return new CallbackInfoReturnable<>(method, false);
    }
}
