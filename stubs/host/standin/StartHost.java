/*
 * Drives the app under Robolectric as a scripted user: main points the app at an in-process server
 * unless aibuddha.server is already set, runs the run test through JUnit, and exits with 0 only if
 * it passed. run starts the launcher activity, then loops over commands read from standard input.
 * After each command, settle advances the main looper in 20 ms steps, while follow turns started
 * intents into activities on a private stack and pops finished ones. windows gathers the top
 * activity's decor view and any other shown root views, and find, show and shot all walk that
 * list. The loop ends on quit, at the end of input, or when the stack empties.
 */
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alterix.ai.ui.settings.viewmodel.DeleteAccountAndRestartKt;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Android host: runs the app under Robolectric against the server stand-in.
 * It launches the manifest's launcher activity, brings up every activity the app starts, and reads
 * commands on standard input: show, click ID (or the text of a row that has none), text ID WORDS, say WORDS, back, wait MS, shot FILE.png,
 * quit. After each command it prints what the screen and its dialogs show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A common phone's screen, not Robolectric's smaller default.
@Config(qualifiers = "w360dp-h780dp")
public class StartHost {
    private static final String LAUNCHER = "com.alterix.ai.ui.guides.AISplashActivityAiBuddha";
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Toast lastToast;

    public static void main(String[] args) throws Exception {
        if (System.getProperty("aibuddha.server") == null) {
            System.setProperty("aibuddha.server", BuddhaServer.start(0).url());
        }
        Result result = JUnitCore.runClasses(StartHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The host answers the app's microphone request as a user who allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The host's media player plays every song and sound as a ten-minute clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Deleting the account restarts the app at the splash; the host process goes on.
        DeleteAccountAndRestartKt.exitProcess = code -> {
            System.out.println("(the app exits with " + code + " and starts again)");
            return kotlin.Unit.INSTANCE;
        };
        start(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), LAUNCHER));
        show();
        settle(500);
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+", 3);
            String command = words[0];
            try {
                switch (command) {
                    case "": continue;
                    case "quit": return;
                    case "show": break;
                    case "click": click(find(words[1])); break;
                    case "text": ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : ""); break;
                    case "say": com.microsoft.cognitiveservices.speech.StandInMicrophone.say(line.trim().substring(3).trim()); break;
                    case "back": back(); break;
                    case "wait": settle(Long.parseLong(words[1])); break;
                    case "shot": shot(words[1]); break;
                    default: System.out.println("? commands: show, click ID, text ID WORDS, say WORDS, back, wait MS, shot FILE.png, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle(300);
            show();
            if (stack.isEmpty()) {
                System.out.println("(the app has closed)");
                return;
            }
        }
    }

    private void start(Intent intent) {
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(activityClass(intent.getComponent()), intent).setup());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(ComponentName name) {
        try {
            return (Class<? extends Activity>) Class.forName(name.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets background work run for ms of real and looper time, then brings up started activities. */
    private void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(20);
            // On a device the main looper runs on its own, but here queued main-thread work runs
            // only inside settle, at 20 ms of looper time per 20 ms of sleep. Callbacks posted
            // between commands therefore wait for the next settle.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
        } while (System.currentTimeMillis() < end);
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
            } else {
                // A device would hand an intent for another package, or one with no component, to
                // another app; this host only prints it and stays on the current activity.
                System.out.println("(opens outside the app: " + next + ")");
            }
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
        }
    }

    private void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // On a device, back goes to whichever window has focus. Here the latest dialog, if it
            // is still showing, gets onBackPressed directly, else the top activity.
            dialog.onBackPressed();
        } else if (!stack.isEmpty()) {
            stack.peek().get().onBackPressed();
        }
    }

    private View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        // An alert dialog's buttons carry the platform's ids (button1, button2).
        if (id == 0) id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = id != 0 ? find(roots.get(i), id, true) : findText(roots.get(i), idName);
            if (view == null && id != 0) view = find(roots.get(i), id, false);
            if (view != null) return view;
        }
        throw new IllegalArgumentException("not on screen: " + idName);
    }

    /**
     * The matching view, first among those within the screen (a banner holds its pages beside the
     * shown one), else one below the screen's edge.
     */
    private static View find(View view, int id, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id && (!onScreen || view.getGlobalVisibleRect(new Rect()))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, onScreen);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A shown row with no id (a list's item) is clicked by its text. */
    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The root views of the top activity's windows: its own first, then its dialogs and popups. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        List<View> activities = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            activities.add(controller.get().getWindow().getDecorView());
        }
        if (!stack.isEmpty()) roots.add(stack.peek().get().getWindow().getDecorView());
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown() && !activities.contains(root)) roots.add(root);
        }
        return roots;
    }

    /** A finger on a view reaches the first clickable one from it upwards, or the list row it is in. */
    private static void click(View named) {
        View view = named;
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isClickable() && !(view.getParent() instanceof AdapterView)) view = named;
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            return;
        }
        if (view.hasOnClickListeners()) {
            view.performClick();
            return;
        }
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void show() {
        if (stack.isEmpty()) return;
        System.out.println("== " + stack.peek().get().getClass().getSimpleName());
        boolean first = true;
        for (View root : windows()) {
            if (!first) System.out.println(root.findViewById(android.R.id.content) != null ? "== dialog" : "== popup");
            print(root, "");
            first = false;
        }
        // A toast made with the app's own view prints that view's texts.
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            System.out.println("== toast: " + (toast.getView() == null ? ShadowToast.getTextOfLatestToast() : ""));
            if (toast.getView() != null) print(toast.getView(), "  ");
        }
        lastToast = toast;
        System.out.flush();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getId() > 0 && (view.getId() >>> 24) != 0 ? idName(view) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        boolean shown = name != null || (text != null && !text.isEmpty());
        if (shown) {
            System.out.println(indent + view.getClass().getSimpleName() + (name != null ? " #" + name : "")
                    + (text != null ? " \"" + text.replace("\n", "\\n") + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), shown ? indent + "  " : indent);
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void shot(String file) throws Exception {
        View root = stack.peek().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The activity's window, then its dialogs and popups where they stand on the screen.
        for (View window : windows()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            // Robolectric leaves a centred dialog's window at the corner; draw it centred.
            if (window != root && window.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) window.getLayoutParams()).gravity == Gravity.CENTER) {
                at[0] = (root.getWidth() - window.getWidth()) / 2;
                at[1] = (root.getHeight() - window.getHeight()) / 2;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + file + ")");
    }
}
