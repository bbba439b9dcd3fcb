/*
 * Replays a script of module calls against the real module classes under Robolectric. It sets up
 * an activity, one page and the aPlayer delegate. Then, for each script line, it either advances
 * the main looper or invokes one jsmethod_ by reflection on a module that is created the first
 * time its class is named and reused afterwards, printing every answer. Module state therefore
 * carries from line to line, and after the last line each module is cleaned in the order it was
 * first used before the delegate is paused and finished.
 */
import android.app.Activity;

import com.aplayer.APlayerAndroid;
import com.dorrobex.aplayer.APlayerDelegate;
import com.dorrobex.aplayer.APlayerModule;
import com.dorrobex.linechat.UILineChat;
import com.dorrobex.uipartcircleprogress.UIPartCircleProgressModule;
import com.dorrobex.waterBallProgress.WaveBallProgress;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part, as the engine plays it: an activity with one page, the aPlayer delegate, and
 * the modules that the calls name. Each line of the calls file is either
 * "ClassName.method {json}", a call of jsmethod_method on that module (made once), or "wait MS",
 * which lets the main looper run that long. Every answer is printed with the call it answers.
 * Run: mvn test -Dtest=Host -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class Host {

    /**
     * The only classes a script line may name; any other name stops the run with
     * IllegalArgumentException from moduleClass.
     */
    private static final Class<?>[] MODULES = {
            APlayerModule.class, UILineChat.class, UIPartCircleProgressModule.class, WaveBallProgress.class};

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UZWebView page = new UZWebView(activity);
        AppInfo appInfo = new AppInfo();
        APlayerDelegate delegate = new APlayerDelegate();
        // Application create and then activity resume both happen before any module is built,
        // mirroring the pause and finish at the end of the run.
        delegate.onApplicationCreate(activity.getApplication(), appInfo);
        delegate.onActivityResume(activity, appInfo);
        // Class-wide media length in milliseconds for media opened afterwards; APlayerModuleTest
        // shows getDuration answering 10000 after this same call.
        APlayerAndroid.setMediaLength(10000);

        // Keyed by class simple name; the insertion order fixes the order in which clean is called
        // at the end.
        Map<String, UZModule> modules = new LinkedHashMap<>();
        String file = System.getProperty("calls", "example/calls.txt");
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("wait ")) {
                // Advances the main looper clock by MS and runs everything due in that span; a
                // non-numeric MS throws NumberFormatException and ends the run.
                ShadowLooper.idleMainLooper(Long.parseLong(line.substring(5).trim()), TimeUnit.MILLISECONDS);
                continue;
            }
            // Only the first space splits the line, so the JSON may itself contain spaces; a line
            // with no space gets an empty parameter object.
            int space = line.indexOf(' ');
            final String call = space < 0 ? line : line.substring(0, space);
            JSONObject params = new JSONObject(space < 0 ? "{}" : line.substring(space + 1));
            // A call with no dot makes indexOf return -1, and substring then throws, ending the
            // run.
            String className = call.substring(0, call.indexOf('.'));
            UZModule module = modules.get(className);
            // The module is built with the page's constructor only on first use, so later calls to
            // the same class see the state left by earlier ones.
            if (module == null) {
                module = (UZModule) moduleClass(className).getConstructor(UZWebView.class).newInstance(page);
                modules.put(className, module);
            }
            System.out.println("> " + line);
            // err being null marks success, and keep is ignored; each answer prints under the
            // echoed line, for example "  APlayerModule.getDuration success {...}".
            UZModuleContext context = new UZModuleContext(params, (ret, err, keep) ->
                    System.out.println("  " + call + (err == null ? " success " + ret : " error " + ret + " " + err)));
            // "APlayerModule.play {...}" resolves to jsmethod_play(UZModuleContext); an exception
            // thrown inside the method arrives wrapped in InvocationTargetException.
            module.getClass().getMethod("jsmethod_" + call.substring(call.indexOf('.') + 1), UZModuleContext.class)
                    .invoke(module, context);
            // Runs the work the call posted for the current time, so its answers print before the
            // next line is read.
            ShadowLooper.idleMainLooper();
        }
        System.out.println("> page closed");
        for (UZModule module : modules.values()) {
            module.clean();
        }
        delegate.onActivityPause(activity, appInfo);
        delegate.onActivityFinish(activity, appInfo);
    }

    /**
     * Linear search of MODULES comparing simple names.
     */
    private static Class<?> moduleClass(String simpleName) {
        for (Class<?> c : MODULES) {
            if (c.getSimpleName().equals(simpleName)) {
                return c;
            }
        }
        throw new IllegalArgumentException("no module " + simpleName);
    }
}
