/*
 * Builds a Swing card that wraps a GroupLayout panel in a LoadingDecorator: a labeled 30-column
 * text field above two generated components split by a separator, several buttons, and seven
 * boolean state fields. Almost every field access and call runs reflectively, through field
 * handles from v.c (used with get, getBoolean and setBoolean), Methods from v.d and argument
 * arrays from v.a, each chosen by a long key derived from the caller's key. The constructor
 * registers listeners and consumers that store handler events into the booleans and then invoke
 * refresh methods. The private methods read those booleans to set enabled states and switch the
 * loading overlay, and c and l_5 block re-entry with a flag. Text comes from the lazily decoded
 * table behind b.
 */
package com.intellij.ide.l.l.c;

import com.intellij.ide.api.lg;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StatusText;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class g extends X<com.intellij.ide.l.l.l.lY> {
    /**
     * Built by the field initializer, which runs after the super call and before the rest of the
     * constructor body, so it already exists when the panel and buttons are created.
     */
    @NotNull
    private final lg Y = new lg();
    /**
     * Holds the button returned by an instance factory that is given its text and a Runnable
     * calling actionHandler.T(). The constructor disables a button through a field handle as soon
     * as this one is assigned, and later enable-state updates go through field handles as well.
     */
    @NotNull
    private final JButton w;
    /**
     * Marked nullable and assigned whatever the stop-button factory returns, which that factory
     * may leave null. For that reason enable-state code checks a button handle for null before it
     * calls setEnabled on it.
     */
    @Nullable
    private final JButton t;
    /**
     * Built by the same instance factory as B, from a different text but the same buttonKey, so
     * the two buttons differ only in their label.
     */
    @NotNull
    private final JButton U;
    /**
     * Made by the factory shared with U. Right after this is assigned, the constructor disables a
     * button through a handle, and one of the action listeners is registered through that same
     * handle.
     */
    @NotNull
    private final JButton B;
    /**
     * Input field, 30 columns wide. The label is bound to it, it has placeholder text, and a
     * document listener is attached to it. l_5 writes into it and k turns it on and off.
     */
    @NotNull
    private final JBTextField e;
    /**
     * Holds the button from a static factory, called with a null receiver, whose only argument is
     * actionButtonKey.
     */
    @NotNull
    private final JButton o;
    /**
     * Wraps mainPanel with a 300 ms start delay and is tied to parentDisposable's lifetime. Its
     * component is the only child of this card, under a 1x1 GridLayout.
     */
    @NotNull
    private final LoadingDecorator q;
    /**
     * This boolean and the six below it are never touched by name here. They are read and written
     * only through getBoolean and setBoolean on field handles, and those values decide the enabled
     * states, the loading overlay and the re-entry guards.
     */
    private boolean p;
    private boolean E;
    private boolean C;
    private boolean b;
    private boolean V;
    private boolean a;
    private boolean f;
    /**
     * Raw table entries filled once by the static initializer. b reads an entry from it, decodes
     * it on first use and caches the result in i.
     */
    private static final String[] h;
    /**
     * Cache of decoded strings with 16 slots. A slot stays null until b first decodes that slot's
     * entry of h, and after that b returns the cached interned string.
     */
    private static final String[] i;

    // Decodes the string table that b(int, int, int) reads from.
    static {
        // At most 16 entries. count is the index of the next free slot and moves forward by one
        // for each chunk that finishes.
        String[] decoded = new String[16];
        int count = 0;
        String encoded = "";
        int length = ""
                .length();
        // The length of the first chunk is set here. Each later chunk's length is the char that
        // sits just after the previous chunk, so the data runs as length, chunk, length, chunk.
        char chunkLength = '\u0018';
        int offset = -1;
        // Each pass of this outer loop takes chunkLength chars right after offset and transforms
        // them in place before they are stored.
        decode: while (true) {
            int seed = 99;
            offset++;
            String chunk = encoded.substring(offset, offset + chunkLength);
            // mode -1 marks the first pass over the data, which uses seed 99. When its last chunk
            // is done, the loop resets encoded, length, chunkLength and offset and starts a second
            // pass with seed 58 and mode 0.
            int mode = -1;
            while (true) {
                int currentMode = mode;
                int modeCopy = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int xorSeed = seed;
                int ready;
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        int savedLimit = limit;
                        char[] savedBuffer = buffer;
                        int savedSeed = xorSeed;
                        limit = savedLimit;
                        // Once position has reached the chunk's length, every char has been
                        // transformed and the chunk can be turned into a String.
                        if (savedLimit <= position) {
                            // Interning means equal decoded entries share one String instance.
                            String value = new String(buffer).intern();
                            int finalLimit = limit;
                            switch (currentMode) {
                                // Second pass: when its last chunk is stored, h receives the
                                // table, i receives 16 empty cache slots, and the labeled break
                                // leaves the initializer.
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < length) {
                                        chunkLength = encoded.charAt(offset);
                                        break;
                                    }
                                    h = decoded;
                                    i = new String[16];
                                    break decode;
                                default:
                                    // First pass: after each chunk, the next length char is read,
                                    // or, once past the end, the variables are reset for the
                                    // second pass.
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < length) {
                                        chunkLength = encoded.charAt(offset);
                                        continue decode;
                                    }
                                    encoded = "";
                                    length = ""
                                            .length();
                                    chunkLength = '\u0018';
                                    offset = -1;
                                    break;
                            }
                            // Sets up the second pass: seed 58, offset moved past the position
                            // that will hold the first length, and mode 0 so the next completed
                            // run goes through case 0.
                            seed = 58;
                            offset++;
                            chunk = encoded.substring(offset, offset + chunkLength);
                            mode = 0;
                            break;
                        }
                        ready = 0;
                        continue;
                    }
                    int currentSeed = xorSeed;
                    char[] target = buffer;
                    int targetIndex = position;
                    while (true) {
                        char[] array = target;
                        int slot = targetIndex;
                        int keyValue = currentSeed;
                        char current = target[targetIndex];
                        int mask;
                        // The mask cycles through seven constants by position, and each char is
                        // XORed with both the seed and the mask. For example, position 9 gives 9 %
                        // 7 = 2 and mask 89, and with seed 99 that char is XORed with 99 ^ 89 =
                        // 58.
                        switch (position % 7) {
                            case 0:
                                mask = 64;
                                break;
                            case 1:
                                mask = 81;
                                break;
                            case 2:
                                mask = 89;
                                break;
                            case 3:
                                mask = 16;
                                break;
                            case 4:
                                mask = 16;
                                break;
                            case 5:
                                mask = 78;
                                break;
                            default:
                                mask = 57;
                                break;
                        }
                        // The char is overwritten in the chunk's own char array, so the buffer
                        // fills with transformed chars as position advances.
                        array[slot] = (char) (current ^ (keyValue ^ mask));
                        position++;
                        if (xorSeed != 0) {
                            ready = 1;
                            break;
                        }
                        currentSeed = xorSeed;
                        target = buffer;
                        targetIndex = xorSeed;
                    }
                }
            }
        }
    }

    /**
     * Constructs the whole card. keyHigh and keyLow are joined into one 64-bit key, and every
     * reflective lookup and every derived sub-key below is computed from it. Each lookup therefore
     * depends on both halves being exactly what the lookup tables expect.
     */
    g(@NotNull com.intellij.ide.l.l.b cardContext, @NotNull com.intellij.ide.l.l.l.lY actionHandler,
            @NotNull Disposable parentDisposable, int keyHigh, int keyLow) {
        // The same joining of keyHigh and keyLow is written inline here, because no statement may
        // come before super. The superclass receives that key XORed with its own constant,
        // together with actionHandler.
        super(((long) keyHigh << 32 | (long) keyLow << 32 >>> 32) ^ 0x47fddd64bf93L, actionHandler);
        // The low half is zero-extended by shifting left 32 and then unsigned right 32. For
        // example, keyHigh 1 and keyLow -1 give 0x100000000 | 0xFFFFFFFF = 0x1FFFFFFFF, and a
        // plain cast of -1 would have turned every high bit on.
        long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
        // Each callee gets its own key, made by XORing the main key with a constant for that
        // purpose, so no two lookups share a key.
        long panelKey = key ^ 0x1b56fa6a4070L;
        long messageKey = key ^ 0x2172a4469de2L;
        // Splits messageKey into the two int halves that the message lookups take. Joining the
        // halves again the way keyHigh and keyLow are joined gives back messageKey exactly.
        int messageKeyHigh = (int) (messageKey >>> 32);
        int messageKeyLow = (int) (messageKey << 32 >>> 32);
        long fieldKey = key ^ 0x65172328fba6L;
        int fieldKeyHigh = (int) (fieldKey >>> 32);
        int fieldKeyLow = (int) (fieldKey << 32 >>> 32);
        long okButtonKey = key ^ 0x249ebdec9d78L;
        long stopButtonKey = key ^ 0x48f8b0f7fc7dL;
        long buttonKey = key ^ 0x2a1ded3fe93eL;
        long actionButtonKey = key ^ 0x7aa5e05f074eL;
        long componentKey = key ^ 0x21c95bc71f9bL;
        long fieldListenerKey = key ^ 0x41deb14770e3L;
        long stateWatchKey = key ^ 0x2436343386ffL;
        long pairWatchKey = key ^ 0x58614a634cfbL;
        // Read once here. Its value decides, at the end of the constructor, whether the
        // constructor returns early or passes a value to z.c.
        boolean flag = X.T();
        try {
            // The panel comes from a static factory, called with a null receiver, with a
            // GridBagLayout as its argument. The constructor replaces that layout with a
            // GroupLayout further down.
            Object[] panelArgs = com.jetbrains.codeWithMe.model.v.a(panelKey, new GridBagLayout());
            Method panelFactory = com.jetbrains.codeWithMe.model.v.d(-1068565045253915340L, key);
            JBPanel panel;
            try {
                // InvocationTargetException wraps whatever the invoked method threw. Rethrowing
                // getTargetException keeps that original throwable, which the outermost catch
                // sends on through sneakyThrow unchanged, and the same pattern follows every
                // reflective invoke in this file.
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JBPanel mainPanel = panel;
            // A 1x1 GridLayout makes the decorator's component, the only child added below, fill
            // the whole card.
            setLayout(new GridLayout(1, 1));
            // The start delay of 300 ms means a loading indicator only shows when loading lasts
            // longer than that. Disposal follows parentDisposable.
            q = new LoadingDecorator(mainPanel, parentDisposable, 300);
            // The decorator is read back through a field handle on this rather than through the
            // local, and its loading text is then set from a looked-up message.
            LoadingDecorator decorator = (LoadingDecorator) com.jetbrains.codeWithMe.model.v.c(-1131071445686710811L, key)
                    .get(this);
            Object[] loadingTextArgs = com.jetbrains.codeWithMe.model.v.a(messageKeyHigh, messageKeyLow,
                    b(484827930 - 11381, 484827930 + 5242, (int) key), new Object[0]);
            Method loadingTextMethod = com.jetbrains.codeWithMe.model.v.d(-948287239987905541L, key);
            String loadingText;
            try {
                loadingText = (String) loadingTextMethod.invoke(null, loadingTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            decorator.setLoadingText(loadingText);
            // The decorator's component is added only after its loading text is set, so the text
            // is already in place when the component joins the card.
            add(((LoadingDecorator) com.jetbrains.codeWithMe.model.v.c(-1131071445686710811L, key).get(this))
                    .getComponent());
            // The GroupLayout replaces the panel's earlier layout. Both groups are installed
            // before anything joins them, and GroupLayout adds each component to mainPanel as that
            // component joins a group.
            GroupLayout layout = new GroupLayout(mainPanel);
            mainPanel.setLayout(layout);
            GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            Object[] labelTextArgs = com.jetbrains.codeWithMe.model.v.a(messageKeyHigh, messageKeyLow,
                    b(484827930 - 11382, 484827930 - 25248, (int) key), new Object[0]);
            Method labelTextMethod = com.jetbrains.codeWithMe.model.v.d(-948287239987905541L, key);
            String labelText;
            try {
                labelText = (String) labelTextMethod.invoke(null, labelTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JLabel addressLabel = new JLabel(labelText);
            // Thirty columns sets the field's preferred width. The horizontal group then widens
            // the separator and the two generated components to match it.
            this.e = new JBTextField(30);
            // A setup method receives the field, read through a handle on this, along with the two
            // halves of fieldKey. Its result is discarded.
            Object[] fieldSetupArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-1131012340781751186L,
                    key).get(this), fieldKeyHigh, fieldKeyLow);
            Method fieldSetupMethod = com.jetbrains.codeWithMe.model.v.d(-1069368311295388873L, key);
            try {
                fieldSetupMethod.invoke(null, fieldSetupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The empty text is drawn inside the field only while it holds no text, so the
            // looked-up placeholder disappears as soon as the user types.
            StatusText emptyText = ((JBTextField) com.jetbrains.codeWithMe.model.v.c(-1131012340781751186L, key).get(this))
                    .getEmptyText();
            Object[] placeholderArgs = com.jetbrains.codeWithMe.model.v.a(messageKeyHigh, messageKeyLow,
                    b(484827930 - 11379, -484827930 - -814, (int) key), new Object[0]);
            Method placeholderMethod = com.jetbrains.codeWithMe.model.v.d(-948287239987905541L, key);
            String placeholder;
            try {
                placeholder = (String) placeholderMethod.invoke(null, placeholderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            emptyText.setText(placeholder);
            // setLabelFor links the label to the field, so the label's mnemonic moves focus to it
            // and accessibility tools read the label as the field's name.
            addressLabel.setLabelFor((JBTextField) com.jetbrains.codeWithMe.model.v.c(-1131012340781751186L, key).get(this));
            Object[] okTextArgs = com.jetbrains.codeWithMe.model.v.a(messageKeyHigh, messageKeyLow,
                    b(484827930 - 11380, 484827930 - 24904, (int) key), new Object[0]);
            Method okTextMethod = com.jetbrains.codeWithMe.model.v.d(-948287239987905541L, key);
            // The text is kept as Object because it only goes on into v.a as an argument and is
            // never used as a String here.
            Object okText;
            try {
                okText = okTextMethod.invoke(null, okTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A static method receives actionHandler before any button is built. Its result is
            // ignored.
            Object[] handlerArgs = com.jetbrains.codeWithMe.model.v.a(actionHandler);
            Method handlerMethod = com.jetbrains.codeWithMe.model.v.d(-1066319408621309357L, key);
            try {
                handlerMethod.invoke(null, handlerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The Runnable calls actionHandler.T() each time the button fires. okButtonKey goes
            // last, the same argument order the other button factories use.
            Object[] okButtonArgs = com.jetbrains.codeWithMe.model.v.a(okText, (Runnable) () -> actionHandler.T(),
                    okButtonKey);
            Method okButtonFactory = com.jetbrains.codeWithMe.model.v.d(-1059222694546047805L, key);
            JButton okButton;
            try {
                // This factory is invoked on this, so it is an instance method, unlike the
                // null-receiver static calls that build the panel and o.
                okButton = (JButton) okButtonFactory.invoke(this, okButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            w = okButton;
            ((JButton) com.jetbrains.codeWithMe.model.v.c(-1131477438538227223L, key).get(this)).setEnabled(false);
            Object[] stopButtonArgs = com.jetbrains.codeWithMe.model.v.a(stopButtonKey);
            Method stopButtonFactory = com.jetbrains.codeWithMe.model.v.d(-1060490921323329529L, key);
            JButton stopButton;
            try {
                // This instance factory takes nothing but a key, and its result may be null, as
                // the @Nullable on t allows.
                stopButton = (JButton) stopButtonFactory.invoke(this, stopButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            t = stopButton;
            Object[] requestTextArgs = com.jetbrains.codeWithMe.model.v.a(messageKeyHigh, messageKeyLow,
                    b(484827930 - 11385, -484827930 - 1677, (int) key), new Object[0]);
            Method requestTextMethod = com.jetbrains.codeWithMe.model.v.d(-948287239987905541L, key);
            Object requestText;
            try {
                requestText = requestTextMethod.invoke(null, requestTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The request and reset buttons share this factory and buttonKey. Only the text passed
            // in differs.
            Object[] requestButtonArgs = com.jetbrains.codeWithMe.model.v.a(requestText, buttonKey);
            Method requestButtonFactory = com.jetbrains.codeWithMe.model.v.d(-1112772971173229882L, key);
            JButton requestButton;
            try {
                requestButton = (JButton) requestButtonFactory.invoke(this, requestButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            U = requestButton;
            Object[] resetTextArgs = com.jetbrains.codeWithMe.model.v.a(messageKeyHigh, messageKeyLow,
                    b(484827930 - 11386, 484827930 - 4687, (int) key), new Object[0]);
            Method resetTextMethod = com.jetbrains.codeWithMe.model.v.d(-948287239987905541L, key);
            Object resetText;
            try {
                resetText = resetTextMethod.invoke(null, resetTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resetButtonArgs = com.jetbrains.codeWithMe.model.v.a(resetText, buttonKey);
            Method resetButtonFactory = com.jetbrains.codeWithMe.model.v.d(-1112772971173229882L, key);
            JButton resetButton;
            try {
                resetButton = (JButton) resetButtonFactory.invoke(this, resetButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            B = resetButton;
            ((JButton) com.jetbrains.codeWithMe.model.v.c(-1131412795277920475L, key).get(this)).setEnabled(false);
            Object[] actionButtonArgs = com.jetbrains.codeWithMe.model.v.a(actionButtonKey);
            Method actionButtonFactory = com.jetbrains.codeWithMe.model.v.d(-1131336834024882754L, key);
            JButton actionButton;
            try {
                // A static factory, invoked with a null receiver, that takes only actionButtonKey.
                actionButton = (JButton) actionButtonFactory.invoke(null, actionButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.o = actionButton;
            // The same static factory is called twice with componentKey and an empty JComponent
            // array, and each call returns its own component for the upper and lower slots.
            Object[] topArgs = com.jetbrains.codeWithMe.model.v.a(componentKey,
                    new JComponent[]{});
            Method topFactory = com.jetbrains.codeWithMe.model.v.d(-1075040293720674346L, key);
            JComponent createdComponent;
            try {
                createdComponent = (JComponent) topFactory.invoke(null, topArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            JComponent topComponent = createdComponent;
            // Orientation 0 is SwingConstants.HORIZONTAL, so the separator is a horizontal line.
            // Its color comes from the license-server section of the current theme.
            JSeparator separator = new JSeparator(0);
            separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());
            Object[] bottomArgs = com.jetbrains.codeWithMe.model.v.a(componentKey,
                    new JComponent[]{});
            Method bottomFactory = com.jetbrains.codeWithMe.model.v.d(-1075040293720674346L, key);
            JComponent bottomComponent;
            try {
                bottomComponent = (JComponent) bottomFactory.invoke(null, bottomArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean ready;
            try {
                // Horizontal axis: the label, a 4-pixel scaled gap, then one leading-aligned
                // column that holds the field, the upper component, the separator and the lower
                // component.
                horizontalGroup.addComponent(addressLabel).addGap(JBUI.scale(4))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent((JBTextField) com.jetbrains.codeWithMe.model.v.c(-1131012340781751186L, key)
                        .get(this)).addComponent(topComponent).addComponent(separator).addComponent(bottomComponent));
                // Vertical axis: label and field share one row aligned on their baseline, then the
                // upper component, the separator and the lower component follow with 8-pixel
                // scaled gaps. Sizes -1, -1, -2 are DEFAULT_SIZE min and preferred with
                // PREFERRED_SIZE max, so nothing stretches taller than it wants to be.
                verticalGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(addressLabel, -1, -1, -2)
                        .addComponent((JBTextField) com.jetbrains.codeWithMe.model.v.c(-1131012340781751186L, key)
                        .get(this), -1, -1, -2)).addGap(JBUI.scale(8)).addComponent(topComponent, -1, -1, -2)
                        .addGap(JBUI.scale(8)).addComponent(separator, -1, -1, -2).addGap(JBUI.scale(8))
                        .addComponent(bottomComponent, -1, -1, -2);
                // Axis 0 is SwingConstants.HORIZONTAL, so the two generated components and the
                // separator always get the same width, the widest of the three.
                layout.linkSize(0, new Component[]{topComponent, separator, bottomComponent});
                // Invoked on this with the field, read through a handle, and fieldListenerKey. The
                // V document listener is attached to the same field handle just after.
                Object[] listenerArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-1131012340781751186L,
                        key).get(this), fieldListenerKey);
                Method listenerMethod = com.jetbrains.codeWithMe.model.v.d(-1059296541239312733L, key);
                try {
                    listenerMethod.invoke(this, listenerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                ((JBTextField) com.jetbrains.codeWithMe.model.v.c(-1131012340781751186L, key).get(this)).getDocument()
                        .addDocumentListener(new V(this));
                ((JButton) com.jetbrains.codeWithMe.model.v.c(-598134176881762216L, key).get(this))
                        .addActionListener(event -> {
                    // Each click runs a method on actionHandler, invoked reflectively. The lambda
                    // derives its key from its own constant rather than from the constructor's
                    // key, so its lookups do not depend on keyHigh and keyLow.
                    try {
                        long lambdaKey = 84541951180947L;
                        Object[] callArgs = com.jetbrains.codeWithMe.model.v.a(lambdaKey ^ 0x3692a8edc6e1L);
                        Method callMethod = com.jetbrains.codeWithMe.model.v.d(328806459992668331L, lambdaKey);
                        try {
                            callMethod.invoke(actionHandler, callArgs);
                            return;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        // ActionListener cannot declare checked exceptions, so any throwable from
                        // the call leaves through sneakyThrow with its type unchanged.
                        throw sneakyThrow(thrown);
                    }
                });
                ((JButton) com.jetbrains.codeWithMe.model.v.c(-1131412795277920475L, key).get(this))
                        .addActionListener(event -> {
                    // Each click runs a method on this card that takes an (int, int) key pair,
                    // both halves split from a key fixed inside the lambda.
                    try {
                        long lambdaKey = 66784050811490L;
                        long splitKey = lambdaKey ^ 0x53f8fbc5f524L;
                        Object[] callArgs = com.jetbrains.codeWithMe.model.v.a((int) (splitKey >>> 32),
                                (int) (splitKey << 32 >>> 32));
                        Method callMethod = com.jetbrains.codeWithMe.model.v.d(1614148035441492045L, lambdaKey);
                        try {
                            callMethod.invoke(this, callArgs);
                            return;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
                // The first argument is read from a static field, since the handle is read with a
                // null receiver. The Consumer runs once for each value the handler passes to it,
                // and stateWatchKey comes last.
                Object[] capabilityArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-1024976608865593665L,
                        key).get(null), (Consumer<com.intellij.ide.remote.A>) card -> {
                    try {
                        long lambdaKey = 31457952245453L;
                        long nameKey = lambdaKey ^ 0x76527d9c4629L;
                        long checkKey = lambdaKey ^ 0x12ab12e58cfaL;
                        int checkKeyHigh = (int) (checkKey >>> 32);
                        int checkKeyLow = (int) (checkKey << 32 >>> 32);
                        long refreshKey = lambdaKey ^ 0x1fd760ac91a9L;
                        long addressKey = lambdaKey ^ 0x552f46f97f43L;
                        boolean lambdaFlag = X.T();
                        // Defaults to the empty string, which stays the address when the card is
                        // null or its name is null, so the check and the address update always
                        // receive a non-null String.
                        String address = "";
                        boolean proceed = lambdaFlag;
                        readName: {
                            try {
                                // When X.T() gave false, the consumer returns before it reads
                                // anything or changes any state.
                                if (!proceed) {
                                    return;
                                }
                                if (card == null) {
                                    break readName;
                                }
                            } catch (IllegalArgumentException ex) {
                                throw a(ex);
                            }
                            Object[] nameArgs = com.jetbrains.codeWithMe.model.v.a(nameKey);
                            Method nameMethod = com.jetbrains.codeWithMe.model.v.d(-6583459736498727838L, lambdaKey);
                            Object nameValue;
                            try {
                                // The name is read by a method invoked on the card itself and then
                                // cast to String. A null result is kept out of address by the next
                                // check.
                                nameValue = nameMethod.invoke(card, nameArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            String name = (String) nameValue;
                            try {
                                if (!proceed) {
                                    return;
                                }
                                if (name != null) {
                                    address = name;
                                }
                            } catch (IllegalArgumentException ex) {
                                throw a(ex);
                            }
                        }
                        // The checker object is read from a field of this. The check receives the
                        // checkKey halves and the address.
                        Object checker = com.jetbrains.codeWithMe.model.v.c(-6715766682929898803L, lambdaKey).get(this);
                        Object[] checkArgs = com.jetbrains.codeWithMe.model.v.a(checkKeyHigh, checkKeyLow, address);
                        Method checkMethod = com.jetbrains.codeWithMe.model.v.d(-6715131002694711698L, lambdaKey);
                        boolean matches;
                        try {
                            // The Boolean result is unboxed here, so a null return from the check
                            // would fail with NullPointerException and reach sneakyThrow.
                            matches = (Boolean) checkMethod.invoke(checker, checkArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        // The match result is stored before the refresh is invoked, so anything
                        // the refresh reads from that field is already current.
                        com.jetbrains.codeWithMe.model.v.c(-6715801048116838025L, lambdaKey).setBoolean(this, matches);
                        Object[] refreshArgs = com.jetbrains.codeWithMe.model.v.a(refreshKey);
                        Method refreshMethod = com.jetbrains.codeWithMe.model.v.d(-6715902160827561501L, lambdaKey);
                        try {
                            refreshMethod.invoke(this, refreshArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        // The address goes last to a method on this that takes a (String, long)
                        // pair, which is the same signature as c and l_5.
                        Object[] addressArgs = com.jetbrains.codeWithMe.model.v.a(address, addressKey);
                        Method addressMethod = com.jetbrains.codeWithMe.model.v.d(-6715045120201219073L, lambdaKey);
                        try {
                            addressMethod.invoke(this, addressArgs);
                            return;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, stateWatchKey);
                Method capabilityWatch = com.jetbrains.codeWithMe.model.v.d(-1021183122090108134L, key);
                try {
                    // Passes the static value, the consumer and stateWatchKey to a method on
                    // actionHandler, which decides when the consumer runs.
                    capabilityWatch.invoke(actionHandler, capabilityArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Two static values read through handles, pairWatchKey, and a Consumer of Pair are
                // passed to another method on actionHandler.
                Object[] pairArgs = com.jetbrains.codeWithMe.model.v.a(com.jetbrains.codeWithMe.model.v.c(-1018753160793974570L,
                        key).get(null), pairWatchKey, com.jetbrains.codeWithMe.model.v.c(-1024976608865593665L, key).get(null),
                        (Consumer<Pair>) pair -> {
                    try {
                        long lambdaKey = 76504547187114L;
                        long activeKey = lambdaKey ^ 0x51ced43217b0L;
                        long refreshKey = lambdaKey ^ 0xf1fbc48a8bdL;
                        // This lambda takes its flag from X.c(), not X.T(). When that flag is
                        // true, the null checks below are skipped and the raw method results are
                        // stored.
                        boolean lambdaFlag = X.c();
                        com.intellij.ide.remote.A first = (com.intellij.ide.remote.A) pair.first;
                        boolean inverted = lambdaFlag;
                        com.intellij.ide.remote.A second = (com.intellij.ide.remote.A) pair.second;
                        boolean firstActive;
                        // With the flag false, firstActive is true only if first is non-null and
                        // its method returns true. A null first, or a false result, ends at the
                        // false assignment after the inner block.
                        checkFirst: {
                            firstMissing: {
                                com.intellij.ide.remote.A candidate;
                                try {
                                    candidate = first;
                                    if (!inverted) {
                                        if (candidate == null) {
                                            break firstMissing;
                                        }
                                        candidate = first;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    throw a(ex);
                                }
                                try {
                                    Object[] activeArgs = com.jetbrains.codeWithMe.model.v.a(activeKey);
                                    Method activeMethod = com.jetbrains.codeWithMe.model.v.d(-2604256163538985423L, lambdaKey);
                                    com.intellij.ide.remote.A receiver = candidate;
                                    try {
                                        firstActive = (Boolean) activeMethod.invoke(receiver, activeArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    if (inverted) {
                                        break checkFirst;
                                    }
                                    if (firstActive) {
                                        firstActive = true;
                                        break checkFirst;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    throw a(ex);
                                }
                            }
                            firstActive = false;
                        }
                        boolean secondActive;
                        // The same rule as for first: with the flag false, a null second counts as
                        // inactive.
                        checkSecond: {
                            secondMissing: {
                                com.intellij.ide.remote.A candidate;
                                try {
                                    // The first result is stored before the second is computed,
                                    // and the refresh runs only after both are stored.
                                    com.jetbrains.codeWithMe.model.v.c(-2474538287401550872L, lambdaKey)
                                            .setBoolean(this, firstActive);
                                    candidate = second;
                                    if (!inverted) {
                                        if (candidate == null) {
                                            break secondMissing;
                                        }
                                        candidate = second;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    throw a(ex);
                                }
                                try {
                                    Object[] activeArgs = com.jetbrains.codeWithMe.model.v.a(activeKey);
                                    Method activeMethod = com.jetbrains.codeWithMe.model.v.d(-2604256163538985423L, lambdaKey);
                                    com.intellij.ide.remote.A receiver = candidate;
                                    try {
                                        secondActive = (Boolean) activeMethod.invoke(receiver, activeArgs);
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                    if (inverted) {
                                        break checkSecond;
                                    }
                                    if (secondActive) {
                                        secondActive = true;
                                        break checkSecond;
                                    }
                                } catch (IllegalArgumentException ex) {
                                    throw a(ex);
                                }
                            }
                            secondActive = false;
                        }
                        // Stores the second result and then invokes the refresh, so one refresh
                        // covers both stored values.
                        com.jetbrains.codeWithMe.model.v.c(-2474351976007321436L, lambdaKey).setBoolean(this, secondActive);
                        Object[] refreshArgs = com.jetbrains.codeWithMe.model.v.a(refreshKey);
                        Method refreshMethod = com.jetbrains.codeWithMe.model.v.d(-2474494289616569381L, lambdaKey);
                        try {
                            refreshMethod.invoke(this, refreshArgs);
                            return;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
                Method pairWatch = com.jetbrains.codeWithMe.model.v.d(-1068795002328590515L, key);
                try {
                    pairWatch.invoke(actionHandler, pairArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // When keyLow is non-negative and the flag from X.T() is true, the constructor
                // returns here and z.c is never called. Otherwise z.c receives either z.V() or the
                // flag itself.
                ready = flag;
                if (keyLow >= 0) {
                    if (ready) {
                        return;
                    }
                    ready = com.intellij.ide.l.z.V();
                }
            } catch (IllegalArgumentException e) {
                try {
                    throw a(e);
                } catch (IllegalArgumentException rethrown) {
                    throw a(rethrown);
                }
            }
            com.intellij.ide.l.z.c(ready);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves the constructor through sneakyThrow with its
            // original type, so callers see what the reflective target threw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Marks the card busy through a boolean field, refreshes, and starts an operation on the
     * handler. When the returned object reports completion, the callback clears the flag and
     * refreshes again. The flag is set before the start call, so the first refresh already sees
     * the busy state.
     */
    private void v(int keyHigh, int keyLow) {
        try {
            // Joins the two halves the same way the constructor does, zero-extending keyLow.
            long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
            long refreshKey = key ^ 0x25ce82769651L;
            long startKey = key ^ 0x421612e5106L;
            com.jetbrains.codeWithMe.model.v.c(-2070083424312150033L, key).setBoolean(this, true);
            Object[] refreshArgs = com.jetbrains.codeWithMe.model.v.a(refreshKey);
            Method refreshMethod = com.jetbrains.codeWithMe.model.v.d(-2070250253657455305L, key);
            try {
                refreshMethod.invoke(this, refreshArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.l.l.l.lY handler = (com.intellij.ide.l.l.l.lY) com.jetbrains.codeWithMe.model.v.c(-1883005417151882985L,
                    key).get(this);
            Object[] startArgs = com.jetbrains.codeWithMe.model.v.a(startKey);
            Method startMethod = com.jetbrains.codeWithMe.model.v.d(-2069968643898647364L, key);
            Object future;
            try {
                // The start method is invoked on the handler read from a field of this, and its
                // result is kept only to register the completion callback on it.
                future = startMethod.invoke(handler, startArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The callback ignores both the result and the error, so the flag is cleared and the
            // refresh runs whether the operation succeeded or failed.
            Object[] callbackArgs = com.jetbrains.codeWithMe.model.v.a((BiConsumer<Void, Throwable>) (result, error) -> {
                try {
                    long lambdaKey = 21531615017447L;
                    long lambdaRefreshKey = lambdaKey ^ 0x591e1e50c8f0L;
                    // Uses its own constant key, so the clear-and-refresh does not depend on the
                    // key given to v.
                    com.jetbrains.codeWithMe.model.v.c(-4763424363379332786L, lambdaKey).setBoolean(this, false);
                    Object[] lambdaArgs = com.jetbrains.codeWithMe.model.v.a(lambdaRefreshKey);
                    Method lambdaMethod = com.jetbrains.codeWithMe.model.v.d(-4763257491075916906L, lambdaKey);
                    try {
                        lambdaMethod.invoke(this, lambdaArgs);
                        return;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method callbackMethod = com.jetbrains.codeWithMe.model.v.d(-1995329497506816180L, key);
            try {
                // Registers the callback by invoking a method on the returned object. v returns as
                // soon as registration is done, without waiting for completion.
                callbackMethod.invoke(future, callbackArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps the loading overlay in step with the busy flags. If the stored loading flag already
     * equals the computed busy value, nothing happens. Otherwise it stores the new value, invokes
     * a refresh, and then calls startLoading(false) when busy or stopLoading when idle. For
     * example, with all three flags false and loading stored as true, it stores false, refreshes
     * and stops the overlay, and a second identical call returns at the comparison.
     */
    private void C(long key) {
        try {
            long refreshKey = key ^ 0x49c026ae4673L;
            boolean flag = X.T();
            boolean busy;
            computeBusy: {
                markBusy: {
                    IllegalArgumentException thirdError;
                    IllegalArgumentException finalError;
                    thirdFailed: {
                        IllegalArgumentException secondError;
                        secondFailed: {
                            IllegalArgumentException firstError;
                            firstFailed: {
                                try {
                                    // When the flag from X.T() is true, busy is the OR of three
                                    // fields read in order, stopping at the first true one. When
                                    // the flag is false, the first field's value is used on its
                                    // own.
                                    busy = com.jetbrains.codeWithMe.model.v.c(8436829343469736789L, key).getBoolean(this);
                                    if (!flag) {
                                        break computeBusy;
                                    }
                                    if (busy) {
                                        break markBusy;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    try {
                                        throw a(caught);
                                    } catch (IllegalArgumentException rethrown) {
                                        firstError = rethrown;
                                        break firstFailed;
                                    }
                                }
                                try {
                                    try {
                                        busy = com.jetbrains.codeWithMe.model.v.c(8436467934863593497L, key)
                                                .getBoolean(this);
                                        if (!flag) {
                                            break computeBusy;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        firstError = caught;
                                        break firstFailed;
                                    }
                                    if (busy) {
                                        break markBusy;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    secondError = caught;
                                    break secondFailed;
                                }
                                try {
                                    try {
                                        busy = com.jetbrains.codeWithMe.model.v.c(8436565748239147454L, key)
                                                .getBoolean(this);
                                        if (!flag) {
                                            break computeBusy;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        thirdError = caught;
                                        break thirdFailed;
                                    }
                                    if (busy) {
                                        break markBusy;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    finalError = caught;
                                    throw a(finalError);
                                }
                                // Reached only when all three fields read false.
                                busy = false;
                                break computeBusy;
                            }
                            try {
                                throw a(firstError);
                            } catch (IllegalArgumentException caught) {
                                secondError = caught;
                            }
                        }
                        try {
                            throw a(secondError);
                        } catch (IllegalArgumentException caught) {
                            thirdError = caught;
                        }
                    }
                    try {
                        throw a(thirdError);
                    } catch (IllegalArgumentException caught) {
                        finalError = caught;
                    }
                    throw a(finalError);
                }
                busy = true;
            }
            boolean shouldLoad = busy;
            Object target;
            finish: {
                loadDecorator: {
                    boolean loading;
                    applyLoading: {
                        IllegalArgumentException updateError;
                        IllegalArgumentException finalError;
                        updateFailed: {
                            try {
                                // The stored loading state is compared with the computed busy
                                // value. Equal values mean the overlay already matches, and the
                                // method returns without refreshing.
                                loading = com.jetbrains.codeWithMe.model.v.c(8436119047452128931L, key).getBoolean(this);
                                if (key <= 0L || !flag) {
                                    break applyLoading;
                                }
                                if (loading == shouldLoad) {
                                    return;
                                }
                            } catch (IllegalArgumentException caught) {
                                try {
                                    throw a(caught);
                                } catch (IllegalArgumentException rethrown) {
                                    updateError = rethrown;
                                    break updateFailed;
                                }
                            }
                            try {
                                try {
                                    // The new state is stored before the refresh is invoked, so
                                    // the refresh reads the updated value.
                                    com.jetbrains.codeWithMe.model.v.c(8436119047452128931L, key).setBoolean(this, shouldLoad);
                                    target = this;
                                    if (key < 0L) {
                                        break finish;
                                    }
                                    if (!flag) {
                                        break loadDecorator;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    updateError = caught;
                                    break updateFailed;
                                }
                                // The refresh runs only on an actual change. loading then takes
                                // the new value, which decides between starting and stopping the
                                // overlay.
                                Object[] refreshArgs = com.jetbrains.codeWithMe.model.v.a(refreshKey);
                                Method refreshMethod = com.jetbrains.codeWithMe.model.v.d(8436935927302626873L, key);
                                Object receiver = target;
                                try {
                                    refreshMethod.invoke(receiver, refreshArgs);
                                    loading = shouldLoad;
                                    break applyLoading;
                                } catch (InvocationTargetException caught) {
                                    throw caught.getTargetException();
                                }
                            } catch (IllegalArgumentException caught) {
                                finalError = caught;
                                throw a(finalError);
                            }
                        }
                        try {
                            throw a(updateError);
                        } catch (IllegalArgumentException caught) {
                            finalError = caught;
                        }
                        throw a(finalError);
                    }
                    IllegalArgumentException loadError;
                    skipStart: {
                        try {
                            // takeSnapshot false means the overlay is drawn over the live content
                            // rather than over a frozen image of the panel.
                            if (key > 0L) {
                                if (!loading) {
                                    break skipStart;
                                }
                                ((LoadingDecorator) com.jetbrains.codeWithMe.model.v.c(8280401828524789569L, key)
                                        .get(this)).startLoading(false);
                                loading = flag;
                            }
                            if (loading) {
                                return;
                            }
                        } catch (IllegalArgumentException caught) {
                            try {
                                throw a(caught);
                            } catch (IllegalArgumentException rethrown) {
                                loadError = rethrown;
                                throw a(loadError);
                            }
                        }
                    }
                    try {
                        target = this;
                        break loadDecorator;
                    } catch (IllegalArgumentException caught) {
                        loadError = caught;
                    }
                    throw a(loadError);
                }
                // Reads the decorator from a field of this, so stopLoading is called on the same
                // decorator that startLoading used.
                target = com.jetbrains.codeWithMe.model.v.c(8280401828524789569L, key).get(target);
            }
            ((LoadingDecorator) target).stopLoading();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Recomputes the enabled state of five controls from two boolean fields, shown here as A (read
     * through the first handle) and B (read through the second). With the flag from X.T() true,
     * two of the buttons get A && !B, while the field and the other buttons get !B. For example, A
     * true and B false enables everything, and B true disables everything.
     */
    private void k(long key) {
        try {
            boolean flag = X.T();
            JButton dependentButton;
            boolean enabled;
            pickEnabled: {
                disable: {
                    boolean flagState;
                    IllegalArgumentException error;
                    checkFlag: {
                        readFlag: {
                            IllegalArgumentException failure;
                            try {
                                dependentButton = (JButton) com.jetbrains.codeWithMe.model.v.c(3790662645642143038L, key).get(this);
                                // A is read first. A false goes straight to disabling. A true
                                // leads to reading B, so the result is A && !B.
                                enabled = com.jetbrains.codeWithMe.model.v.c(3703561226549219550L, key).getBoolean(this);
                                flagState = flag;
                                if (key < 0L) {
                                    break checkFlag;
                                }
                                if (!flagState) {
                                    break readFlag;
                                }
                                if (!enabled) {
                                    break disable;
                                }
                            } catch (IllegalArgumentException caught) {
                                try {
                                    throw a(caught);
                                } catch (IllegalArgumentException rethrown) {
                                    failure = rethrown;
                                    throw a(failure);
                                }
                            }
                            try {
                                // B is the field that every later control in this method also
                                // reads, and it always works in the disabling direction.
                                enabled = com.jetbrains.codeWithMe.model.v.c(3702051612997726416L, key).getBoolean(this);
                                break readFlag;
                            } catch (IllegalArgumentException caught) {
                                failure = caught;
                            }
                            throw a(failure);
                        }
                        try {
                            flagState = flag;
                        } catch (IllegalArgumentException caught) {
                            error = caught;
                            throw a(error);
                        }
                    }
                    try {
                        if (!flagState) {
                            break pickEnabled;
                        }
                        if (enabled) {
                            break disable;
                        }
                        enabled = true;
                        break pickEnabled;
                    } catch (IllegalArgumentException caught) {
                        error = caught;
                    }
                    throw a(error);
                }
                // Reached when A is false or B is true, so the first button is disabled in both
                // cases.
                enabled = false;
            }
            JButton idleButton;
            boolean idle;
            try {
                dependentButton.setEnabled(enabled);
                idleButton = (JButton) com.jetbrains.codeWithMe.model.v.c(3703099046566159503L, key).get(this);
                idle = com.jetbrains.codeWithMe.model.v.c(3702051612997726416L, key).getBoolean(this);
                if (flag) {
                    // Inverted so the control is enabled exactly when B is false.
                    idle = !idle;
                }
            } catch (IllegalArgumentException caught) {
                throw a(caught);
            }
            Object target;
            IllegalArgumentException error;
            fieldReady: {
                loadField: {
                    afterOptional: {
                        IllegalArgumentException failure;
                        IllegalArgumentException cause;
                        optionalFailed: {
                            try {
                                // The next button is updated only if its field holds a non-null
                                // value, which matches the nullable stop button.
                                idleButton.setEnabled(idle);
                                target = this;
                                if (key < 0L) {
                                    break fieldReady;
                                }
                                if (!flag) {
                                    break loadField;
                                }
                                if ((JButton) com.jetbrains.codeWithMe.model.v.c(3790846142506088493L, key).get(target) == null) {
                                    break afterOptional;
                                }
                            } catch (IllegalArgumentException caught) {
                                try {
                                    throw a(caught);
                                } catch (IllegalArgumentException rethrown) {
                                    failure = rethrown;
                                    break optionalFailed;
                                }
                            }
                            JButton optionalButton;
                            boolean optionalEnabled;
                            try {
                                try {
                                    optionalButton = (JButton) com.jetbrains.codeWithMe.model.v.c(3790846142506088493L, key)
                                            .get(this);
                                    optionalEnabled = com.jetbrains.codeWithMe.model.v.c(3702051612997726416L, key).getBoolean(this);
                                    if (flag) {
                                        // Same inversion: enabled only while B is false.
                                        optionalEnabled = !optionalEnabled;
                                    }
                                } catch (IllegalArgumentException caught) {
                                    failure = caught;
                                    break optionalFailed;
                                }
                            } catch (IllegalArgumentException caught) {
                                cause = caught;
                                throw a(cause);
                            }
                            optionalButton.setEnabled(optionalEnabled);
                            break afterOptional;
                        }
                        try {
                            throw a(failure);
                        } catch (IllegalArgumentException caught) {
                            cause = caught;
                        }
                        throw a(cause);
                    }
                    target = this;
                }
                try {
                    // The text field is read through a handle on this, and its enabled state also
                    // follows !B.
                    target = com.jetbrains.codeWithMe.model.v.c(3790582351269339321L, key).get(target);
                } catch (IllegalArgumentException caught) {
                    error = caught;
                    throw a(error);
                }
            }
            JBTextField field;
            boolean fieldEnabled;
            try {
                field = (JBTextField) target;
                fieldEnabled = com.jetbrains.codeWithMe.model.v.c(3702051612997726416L, key).getBoolean(this);
                if (flag) {
                    fieldEnabled = !fieldEnabled;
                }
            } catch (IllegalArgumentException caught) {
                error = caught;
                throw a(error);
            }
            JButton linkedButton;
            boolean linkedEnabled;
            pickLinked: {
                disableLinked: {
                    boolean linkedFlag;
                    IllegalArgumentException linkedError;
                    checkLinkedFlag: {
                        readLinkedFlag: {
                            IllegalArgumentException linkedFailure;
                            try {
                                field.setEnabled(fieldEnabled);
                                linkedButton = (JButton) com.jetbrains.codeWithMe.model.v.c(3790736601063650290L, key)
                                        .get(this);
                                // The second A && !B control uses the same two fields and the same
                                // decision order as the first one.
                                linkedEnabled = com.jetbrains.codeWithMe.model.v.c(3703561226549219550L, key).getBoolean(this);
                                linkedFlag = flag;
                                if (key < 0L) {
                                    break checkLinkedFlag;
                                }
                                if (!linkedFlag) {
                                    break readLinkedFlag;
                                }
                                if (!linkedEnabled) {
                                    break disableLinked;
                                }
                            } catch (IllegalArgumentException caught) {
                                try {
                                    throw a(caught);
                                } catch (IllegalArgumentException rethrown) {
                                    linkedFailure = rethrown;
                                    throw a(linkedFailure);
                                }
                            }
                            try {
                                linkedEnabled = com.jetbrains.codeWithMe.model.v.c(3702051612997726416L, key).getBoolean(this);
                                break readLinkedFlag;
                            } catch (IllegalArgumentException caught) {
                                linkedFailure = caught;
                            }
                            throw a(linkedFailure);
                        }
                        try {
                            linkedFlag = flag;
                        } catch (IllegalArgumentException caught) {
                            linkedError = caught;
                            throw a(linkedError);
                        }
                    }
                    try {
                        if (!linkedFlag) {
                            break pickLinked;
                        }
                        if (linkedEnabled) {
                            break disableLinked;
                        }
                        linkedEnabled = true;
                        break pickLinked;
                    } catch (IllegalArgumentException caught) {
                        linkedError = caught;
                    }
                    throw a(linkedError);
                }
                linkedEnabled = false;
            }
            JButton visibleButton;
            boolean visibleEnabled;
            try {
                linkedButton.setEnabled(linkedEnabled);
                visibleButton = (JButton) com.jetbrains.codeWithMe.model.v.c(3703211398952783315L, key).get(this);
                visibleEnabled = com.jetbrains.codeWithMe.model.v.c(3702051612997726416L, key).getBoolean(this);
                if (flag) {
                    visibleEnabled = !visibleEnabled;
                }
            } catch (IllegalArgumentException caught) {
                throw a(caught);
            }
            // The last button follows !B, and the method also makes it visible every time, so it
            // can never stay hidden once this has run.
            visibleButton.setEnabled(visibleEnabled);
            ((JButton) com.jetbrains.codeWithMe.model.v.c(3703211398952783315L, key).get(this)).setVisible(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends address to the handler at most once at a time. If the re-entry flag is already set, or
     * a second guard field reads true, it returns at once. Otherwise it sets the flag, converts
     * the address with a static method, invokes the request on the handler, and clears the flag
     * afterwards. If the request throws, the flag is cleared before the throwable goes on. For
     * example, with both fields false the request runs and the flag ends false again.
     */
    private void c(@NotNull String address, long key) {
        try {
            long requestKey = key ^ 0x141df5eb9e74L;
            int requestKeyHigh = (int) (requestKey >>> 32);
            int requestKeyLow = (int) (requestKey << 32 >>> 32);
            boolean flag = X.T();
            g target;
            boolean requesting;
            storeState: {
                resetState: {
                    boolean inProgress;
                    checkState: {
                        IllegalArgumentException error;
                        rethrowFailure: {
                            IllegalArgumentException failure;
                            try {
                                // The re-entry flag. A call that arrives while an earlier call is
                                // still running sees true here and returns without doing anything.
                                inProgress = com.jetbrains.codeWithMe.model.v.c(2210914897533387798L, key).getBoolean(this);
                                if (!flag) {
                                    break checkState;
                                }
                                try {
                                    if (!inProgress) {
                                        try {
                                            target = this;
                                            requesting = flag;
                                            if (key >= 0L) {
                                                if (requesting) {
                                                    // A second field is also checked, and a true value
                                                    // blocks the request even when the re-entry flag is
                                                    // clear.
                                                    inProgress = com.jetbrains.codeWithMe.model.v.c(2211121731049844243L, key)
                                                            .getBoolean(target);
                                                    break checkState;
                                                }
                                                break resetState;
                                            }
                                            break storeState;
                                        } catch (IllegalArgumentException caught) {
                                            error = caught;
                                            break rethrowFailure;
                                        }
                                    }
                                    return;
                                } catch (IllegalArgumentException caught) {
                                    failure = caught;
                                }
                            } catch (IllegalArgumentException caught) {
                                try {
                                    throw a(caught);
                                } catch (IllegalArgumentException rethrown) {
                                    failure = rethrown;
                                }
                            }
                            try {
                                throw a(failure);
                            } catch (IllegalArgumentException caught) {
                                error = caught;
                            }
                        }
                        throw a(error);
                    }
                    if (inProgress) {
                        return;
                    }
                    // The flag is set before any call that could lead back into this method, so
                    // nested calls stop at the check.
                    com.jetbrains.codeWithMe.model.v.c(2210914897533387798L, key).setBoolean(this, true);
                    try {
                        com.intellij.ide.l.l.l.lY handler = (com.intellij.ide.l.l.l.lY) com.jetbrains.codeWithMe.model.v.c(1744617000593941759L,
                                key).get(this);
                        Object token = com.jetbrains.codeWithMe.model.v.c(1791247967659736994L, key).get(null);
                        // The address is converted by a static method before the request, and the
                        // handler receives the converted value, not the raw String.
                        Object[] convertArgs = com.jetbrains.codeWithMe.model.v.a(address);
                        Method convertMethod = com.jetbrains.codeWithMe.model.v.d(1792050121130798642L, key);
                        Object converted;
                        try {
                            converted = convertMethod.invoke(null, convertArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // The request receives a value read from a static field, the two
                        // requestKey halves and the converted address.
                        Object[] requestArgs = com.jetbrains.codeWithMe.model.v.a(token, requestKeyHigh, requestKeyLow, converted);
                        Method requestMethod = com.jetbrains.codeWithMe.model.v.d(1785355246787408110L, key);
                        try {
                            requestMethod.invoke(handler, requestArgs);
                            target = this;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        // Clearing the flag on failure keeps one thrown request from blocking
                        // every later call.
                        com.jetbrains.codeWithMe.model.v.c(2210914897533387798L, key).setBoolean(this, false);
                        throw thrown;
                    }
                }
                requesting = false;
            }
            // Clears the flag on the normal path. target is this on every path that reaches here.
            com.jetbrains.codeWithMe.model.v.c(2210914897533387798L, key).setBoolean(target, requesting);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes address into the text field once at a time, using the same guard logic as c with its
     * own flag and a second field. setText notifies the field's document listeners before it
     * returns, and any call to l_5 from them finds the flag set and returns. The flag is cleared
     * afterwards, even when setText throws.
     */
    private void l_5(@NotNull String address, long key) {
        try {
            boolean flag = X.T();
            g target;
            boolean updating;
            storeState: {
                resetState: {
                    boolean inProgress;
                    checkState: {
                        IllegalArgumentException error;
                        rethrowFailure: {
                            IllegalArgumentException failure;
                            try {
                                // This method has its own re-entry flag, so an update through c
                                // and a text update through l_5 do not block each other.
                                inProgress = com.jetbrains.codeWithMe.model.v.c(-2481629703784977101L, key).getBoolean(this);
                                if (!flag) {
                                    break checkState;
                                }
                                try {
                                    if (!inProgress) {
                                        try {
                                            target = this;
                                            updating = flag;
                                            // This guard tests key > 0, where c tests key >= 0, so
                                            // a key of zero leads to a different branch here.
                                            if (key > 0L) {
                                                if (updating) {
                                                    inProgress = com.jetbrains.codeWithMe.model.v.c(-2481836390534281418L, key)
                                                            .getBoolean(target);
                                                    break checkState;
                                                }
                                                break resetState;
                                            }
                                            break storeState;
                                        } catch (IllegalArgumentException caught) {
                                            error = caught;
                                            break rethrowFailure;
                                        }
                                    }
                                    return;
                                } catch (IllegalArgumentException caught) {
                                    failure = caught;
                                }
                            } catch (IllegalArgumentException caught) {
                                try {
                                    throw a(caught);
                                } catch (IllegalArgumentException rethrown) {
                                    failure = rethrown;
                                }
                            }
                            try {
                                throw a(failure);
                            } catch (IllegalArgumentException caught) {
                                error = caught;
                            }
                        }
                        throw a(error);
                    }
                    if (inProgress) {
                        return;
                    }
                    // The flag is set before setText so that listener callbacks triggered by the
                    // text change cannot run this method a second time inside itself.
                    com.jetbrains.codeWithMe.model.v.c(-2481629703784977101L, key).setBoolean(this, true);
                    try {
                        ((JBTextField) com.jetbrains.codeWithMe.model.v.c(-2706504597331784109L, key).get(this))
                                .setText(address);
                        target = this;
                    } catch (Throwable thrown) {
                        // Clearing the flag when setText throws keeps the field updatable by later
                        // calls.
                        com.jetbrains.codeWithMe.model.v.c(-2481629703784977101L, key).setBoolean(this, false);
                        throw thrown;
                    }
                }
                updating = false;
            }
            com.jetbrains.codeWithMe.model.v.c(-2481629703784977101L, key).setBoolean(target, updating);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Overrides the superclass (int, int) hook with an empty body, so calls to it on this card
     * have no effect.
     */
    @Override
    void c(int keyHigh, int keyLow) {}

    /**
     * Hands the back action to the handler read from a field of this. The method has no state of
     * its own and returns once the handler's method returns.
     */
    void l(long key) {
        try {
            long backKey = key ^ 0x1f3f65163984L;
            com.intellij.ide.l.l.l.lY handler = (com.intellij.ide.l.l.l.lY) com.jetbrains.codeWithMe.model.v.c(-9131548746526163569L,
                    key).get(this);
            Object[] backArgs = com.jetbrains.codeWithMe.model.v.a(backKey);
            Method backMethod = com.jetbrains.codeWithMe.model.v.d(-8657518535029385841L, key);
            try {
                backMethod.invoke(handler, backArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns its argument unchanged. throw a(e) therefore rethrows the very same exception
     * instance.
     */
    private static IllegalArgumentException a(IllegalArgumentException e) {
        return e;
    }

    // Looks up and lazily decodes an entry of the string table.
    private static String b(int index, int mix, int key) {
        // The slot comes from XORing the index, the key and a fixed constant, masked to 16 bits.
        // Different key values lead to different slots for the same index.
        int slot = (index ^ key ^ 0x4516) & 0xffff;
        if (i[slot] == null) {
            char[] chars = h[slot].toCharArray();
            int shift;
            // The low byte of the entry's first char picks one of 256 offsets from this table,
            // before that char is itself transformed.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 23;
                    break;
                case 1:
                    shift = 129;
                    break;
                case 2:
                    shift = 150;
                    break;
                case 3:
                    shift = 82;
                    break;
                case 4:
                    shift = 170;
                    break;
                case 5:
                    shift = 126;
                    break;
                case 6:
                    shift = 77;
                    break;
                case 7:
                    shift = 132;
                    break;
                case 8:
                    shift = 112;
                    break;
                case 9:
                    shift = 239;
                    break;
                case 10:
                    shift = 236;
                    break;
                case 11:
                    shift = 61;
                    break;
                case 12:
                    shift = 232;
                    break;
                case 13:
                    shift = 139;
                    break;
                case 14:
                    shift = 91;
                    break;
                case 15:
                    shift = 56;
                    break;
                case 16:
                    shift = 70;
                    break;
                case 17:
                    shift = 149;
                    break;
                case 18:
                    shift = 146;
                    break;
                case 19:
                    shift = 0;
                    break;
                case 20:
                    shift = 33;
                    break;
                case 21:
                    shift = 16;
                    break;
                case 22:
                    shift = 249;
                    break;
                case 23:
                    shift = 89;
                    break;
                case 24:
                    shift = 233;
                    break;
                case 25:
                    shift = 162;
                    break;
                case 26:
                    shift = 29;
                    break;
                case 27:
                    shift = 84;
                    break;
                case 28:
                    shift = 38;
                    break;
                case 29:
                    shift = 93;
                    break;
                case 30:
                    shift = 171;
                    break;
                case 31:
                    shift = 160;
                    break;
                case 32:
                    shift = 159;
                    break;
                case 33:
                    shift = 119;
                    break;
                case 34:
                    shift = 18;
                    break;
                case 35:
                    shift = 17;
                    break;
                case 36:
                    shift = 42;
                    break;
                case 37:
                    shift = 222;
                    break;
                case 38:
                    shift = 45;
                    break;
                case 39:
                    shift = 212;
                    break;
                case 40:
                    shift = 105;
                    break;
                case 41:
                    shift = 196;
                    break;
                case 42:
                    shift = 51;
                    break;
                case 43:
                    shift = 30;
                    break;
                case 44:
                    shift = 208;
                    break;
                case 45:
                    shift = 53;
                    break;
                case 46:
                    shift = 83;
                    break;
                case 47:
                    shift = 255;
                    break;
                case 48:
                    shift = 245;
                    break;
                case 49:
                    shift = 143;
                    break;
                case 50:
                    shift = 223;
                    break;
                case 51:
                    shift = 49;
                    break;
                case 52:
                    shift = 145;
                    break;
                case 53:
                    shift = 227;
                    break;
                case 54:
                    shift = 95;
                    break;
                case 55:
                    shift = 128;
                    break;
                case 56:
                    shift = 136;
                    break;
                case 57:
                    shift = 230;
                    break;
                case 58:
                    shift = 210;
                    break;
                case 59:
                    shift = 123;
                    break;
                case 60:
                    shift = 140;
                    break;
                case 61:
                    shift = 110;
                    break;
                case 62:
                    shift = 97;
                    break;
                case 63:
                    shift = 181;
                    break;
                case 64:
                    shift = 178;
                    break;
                case 65:
                    shift = 197;
                    break;
                case 66:
                    shift = 198;
                    break;
                case 67:
                    shift = 254;
                    break;
                case 68:
                    shift = 186;
                    break;
                case 69:
                    shift = 104;
                    break;
                case 70:
                    shift = 94;
                    break;
                case 71:
                    shift = 244;
                    break;
                case 72:
                    shift = 6;
                    break;
                case 73:
                    shift = 54;
                    break;
                case 74:
                    shift = 78;
                    break;
                case 75:
                    shift = 55;
                    break;
                case 76:
                    shift = 79;
                    break;
                case 77:
                    shift = 24;
                    break;
                case 78:
                    shift = 124;
                    break;
                case 79:
                    shift = 195;
                    break;
                case 80:
                    shift = 161;
                    break;
                case 81:
                    shift = 37;
                    break;
                case 82:
                    shift = 224;
                    break;
                case 83:
                    shift = 86;
                    break;
                case 84:
                    shift = 194;
                    break;
                case 85:
                    shift = 43;
                    break;
                case 86:
                    shift = 166;
                    break;
                case 87:
                    shift = 73;
                    break;
                case 88:
                    shift = 113;
                    break;
                case 89:
                    shift = 213;
                    break;
                case 90:
                    shift = 59;
                    break;
                case 91:
                    shift = 14;
                    break;
                case 92:
                    shift = 163;
                    break;
                case 93:
                    shift = 25;
                    break;
                case 94:
                    shift = 173;
                    break;
                case 95:
                    shift = 21;
                    break;
                case 96:
                    shift = 68;
                    break;
                case 97:
                    shift = 199;
                    break;
                case 98:
                    shift = 9;
                    break;
                case 99:
                    shift = 193;
                    break;
                case 100:
                    shift = 187;
                    break;
                case 101:
                    shift = 211;
                    break;
                case 102:
                    shift = 174;
                    break;
                case 103:
                    shift = 155;
                    break;
                case 104:
                    shift = 52;
                    break;
                case 105:
                    shift = 215;
                    break;
                case 106:
                    shift = 251;
                    break;
                case 107:
                    shift = 20;
                    break;
                case 108:
                    shift = 133;
                    break;
                case 109:
                    shift = 157;
                    break;
                case 110:
                    shift = 39;
                    break;
                case 111:
                    shift = 5;
                    break;
                case 112:
                    shift = 207;
                    break;
                case 113:
                    shift = 177;
                    break;
                case 114:
                    shift = 218;
                    break;
                case 115:
                    shift = 134;
                    break;
                case 116:
                    shift = 72;
                    break;
                case 117:
                    shift = 74;
                    break;
                case 118:
                    shift = 203;
                    break;
                case 119:
                    shift = 27;
                    break;
                case 120:
                    shift = 111;
                    break;
                case 121:
                    shift = 31;
                    break;
                case 122:
                    shift = 46;
                    break;
                case 123:
                    shift = 98;
                    break;
                case 124:
                    shift = 179;
                    break;
                case 125:
                    shift = 114;
                    break;
                case 126:
                    shift = 131;
                    break;
                case 127:
                    shift = 13;
                    break;
                case 128:
                    shift = 201;
                    break;
                case 129:
                    shift = 66;
                    break;
                case 130:
                    shift = 90;
                    break;
                case 131:
                    shift = 242;
                    break;
                case 132:
                    shift = 117;
                    break;
                case 133:
                    shift = 65;
                    break;
                case 134:
                    shift = 106;
                    break;
                case 135:
                    shift = 188;
                    break;
                case 136:
                    shift = 167;
                    break;
                case 137:
                    shift = 7;
                    break;
                case 138:
                    shift = 240;
                    break;
                case 139:
                    shift = 191;
                    break;
                case 140:
                    shift = 50;
                    break;
                case 141:
                    shift = 47;
                    break;
                case 142:
                    shift = 76;
                    break;
                case 143:
                    shift = 250;
                    break;
                case 144:
                    shift = 176;
                    break;
                case 145:
                    shift = 99;
                    break;
                case 146:
                    shift = 180;
                    break;
                case 147:
                    shift = 115;
                    break;
                case 148:
                    shift = 200;
                    break;
                case 149:
                    shift = 156;
                    break;
                case 150:
                    shift = 34;
                    break;
                case 151:
                    shift = 234;
                    break;
                case 152:
                    shift = 219;
                    break;
                case 153:
                    shift = 137;
                    break;
                case 154:
                    shift = 88;
                    break;
                case 155:
                    shift = 185;
                    break;
                case 156:
                    shift = 48;
                    break;
                case 157:
                    shift = 96;
                    break;
                case 158:
                    shift = 164;
                    break;
                case 159:
                    shift = 214;
                    break;
                case 160:
                    shift = 209;
                    break;
                case 161:
                    shift = 206;
                    break;
                case 162:
                    shift = 192;
                    break;
                case 163:
                    shift = 175;
                    break;
                case 164:
                    shift = 36;
                    break;
                case 165:
                    shift = 135;
                    break;
                case 166:
                    shift = 142;
                    break;
                case 167:
                    shift = 11;
                    break;
                case 168:
                    shift = 182;
                    break;
                case 169:
                    shift = 152;
                    break;
                case 170:
                    shift = 64;
                    break;
                case 171:
                    shift = 238;
                    break;
                case 172:
                    shift = 228;
                    break;
                case 173:
                    shift = 8;
                    break;
                case 174:
                    shift = 100;
                    break;
                case 175:
                    shift = 243;
                    break;
                case 176:
                    shift = 168;
                    break;
                case 177:
                    shift = 141;
                    break;
                case 178:
                    shift = 118;
                    break;
                case 179:
                    shift = 75;
                    break;
                case 180:
                    shift = 41;
                    break;
                case 181:
                    shift = 216;
                    break;
                case 182:
                    shift = 151;
                    break;
                case 183:
                    shift = 253;
                    break;
                case 184:
                    shift = 102;
                    break;
                case 185:
                    shift = 229;
                    break;
                case 186:
                    shift = 67;
                    break;
                case 187:
                    shift = 125;
                    break;
                case 188:
                    shift = 57;
                    break;
                case 189:
                    shift = 120;
                    break;
                case 190:
                    shift = 26;
                    break;
                case 191:
                    shift = 231;
                    break;
                case 192:
                    shift = 116;
                    break;
                case 193:
                    shift = 153;
                    break;
                case 194:
                    shift = 122;
                    break;
                case 195:
                    shift = 85;
                    break;
                case 196:
                    shift = 103;
                    break;
                case 197:
                    shift = 3;
                    break;
                case 198:
                    shift = 154;
                    break;
                case 199:
                    shift = 225;
                    break;
                case 200:
                    shift = 58;
                    break;
                case 201:
                    shift = 130;
                    break;
                case 202:
                    shift = 252;
                    break;
                case 203:
                    shift = 121;
                    break;
                case 204:
                    shift = 101;
                    break;
                case 205:
                    shift = 184;
                    break;
                case 206:
                    shift = 189;
                    break;
                case 207:
                    shift = 15;
                    break;
                case 208:
                    shift = 80;
                    break;
                case 209:
                    shift = 169;
                    break;
                case 210:
                    shift = 172;
                    break;
                case 211:
                    shift = 205;
                    break;
                case 212:
                    shift = 241;
                    break;
                case 213:
                    shift = 69;
                    break;
                case 214:
                    shift = 71;
                    break;
                case 215:
                    shift = 87;
                    break;
                case 216:
                    shift = 92;
                    break;
                case 217:
                    shift = 220;
                    break;
                case 218:
                    shift = 12;
                    break;
                case 219:
                    shift = 22;
                    break;
                case 220:
                    shift = 2;
                    break;
                case 221:
                    shift = 204;
                    break;
                case 222:
                    shift = 60;
                    break;
                case 223:
                    shift = 190;
                    break;
                case 224:
                    shift = 183;
                    break;
                case 225:
                    shift = 221;
                    break;
                case 226:
                    shift = 81;
                    break;
                case 227:
                    shift = 40;
                    break;
                case 228:
                    shift = 108;
                    break;
                case 229:
                    shift = 248;
                    break;
                case 230:
                    shift = 32;
                    break;
                case 231:
                    shift = 44;
                    break;
                case 232:
                    shift = 138;
                    break;
                case 233:
                    shift = 237;
                    break;
                case 234:
                    shift = 28;
                    break;
                case 235:
                    shift = 109;
                    break;
                case 236:
                    shift = 63;
                    break;
                case 237:
                    shift = 202;
                    break;
                case 238:
                    shift = 1;
                    break;
                case 239:
                    shift = 62;
                    break;
                case 240:
                    shift = 217;
                    break;
                case 241:
                    shift = 147;
                    break;
                case 242:
                    shift = 19;
                    break;
                case 243:
                    shift = 107;
                    break;
                case 244:
                    shift = 226;
                    break;
                case 245:
                    shift = 10;
                    break;
                case 246:
                    shift = 247;
                    break;
                case 247:
                    shift = 235;
                    break;
                case 248:
                    shift = 35;
                    break;
                case 249:
                    shift = 148;
                    break;
                case 250:
                    shift = 165;
                    break;
                case 251:
                    shift = 144;
                    break;
                case 252:
                    shift = 4;
                    break;
                case 253:
                    shift = 158;
                    break;
                case 254:
                    shift = 246;
                    break;
                default:
                    shift = 127;
                    break;
            }
            int offset = shift;
            int mixed;
            // The low byte of mix ^ key minus the offset, wrapped into 0 to 255. For example, a
            // low byte of 10 with offset 23 gives 10 - 23 = -13, and adding 256 gives 243.
            int lowKey = ((mixed = mix ^ key) & 0xff) - offset;
            if (lowKey < 0) {
                lowKey += 256;
            }
            // Bits 8 to 15 of mix ^ key, minus the same offset and wrapped into 0 to 255 the same
            // way.
            int highKey = ((mixed & 0xffff) >>> 8) - offset;
            if (highKey < 0) {
                highKey += 256;
            }
            // Chars at even positions are XORed with lowKey and chars at odd positions with
            // highKey, each key changing after every use.
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int at = position;
                char current = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (current ^ lowKey);
                    // The key is rotated right by 3 within 8 bits and XORed with the char just
                    // produced. For example, 0x01 rotates to 0x20 before the XOR, and the & 0xff
                    // keeps the result in one byte.
                    lowKey = ((lowKey >>> 3 | lowKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[at] = (char) (current ^ highKey);
                    highKey = ((highKey >>> 3 | highKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // The result is interned and cached, so later calls for the same slot return it
            // without repeating the work.
            i[slot] = new String(chars).intern();
        }
        return i[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts a checked
        // throwable here without a throws clause. The declared return type lets callers write
        // throw sneakyThrow(t), which keeps definite-return checks happy, although the method
        // never returns.
        throw (T) thrown;
    }
}
