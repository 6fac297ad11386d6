/*
 * Builds the body of a consent card for a LinkProvider as one GridBag column: an HTML info pane, a
 * labelled consent row, a consents panel, and an additional-information section whose footer holds
 * the action buttons and a hidden progress label. Most calls, field reads and message lookups go
 * through ReflectionBridge, each addressed by a numeric id plus a long key, and each bridged
 * InvocationTargetException is unwrapped so the callee's own exception propagates. Every method
 * derives its keys by XOR-ing one incoming long, or two ints joined into one, with constants, and
 * splits some results into high and low ints for callees that take two ints. Strings come from
 * decodeString2, which lazily fills decodedCache from the table the static initializer builds, so
 * that initializer must finish before any other code here runs. Each checkbox is bound both ways
 * to the provider: a consumer pushes provider state into the control and an action listener sends
 * the user's choice back.
 */
package com.intellij.ide.cwm.consent.ui;

import com.intellij.ide.coroutines.CwmBundle;
import com.intellij.ide.api.ConsentItemView;
import com.intellij.ide.remote.CardEvent;
import com.intellij.ide.remote.ConsentData;
import com.intellij.ide.remote.ConsentModel;
import com.intellij.ide.remote.LinkProvider;
import com.intellij.ide.ui.laf.darcula.ui.DarculaCheckBoxUI;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.ButtonUI;
import javax.swing.text.html.StyleSheet;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import org.jetbrains.annotations.NotNull;

/**
 * Card specialised for LinkProvider; createContentPanel and buildLabelledRow do not use a local
 * reference but read the provider back from a field of this object through the bridge.
 */
class LinkProviderCard extends ProviderCard<LinkProvider> {

  /**
   * Filled once by the static initializer; decodeString2 indexes it by (k ^ key ^ 0xFFFFADD3) &
   * 0xFFFF, so every index a caller produces must fall in 0..34.
   */
  private static final String[] encodedStrings;

  /**
   * Parallel to encodedStrings: a null slot means not yet decoded, and a filled slot is returned
   * as is on later calls.
   */
  private static final String[] decodedCache;

  // Unpacks the two string tables; every chunk after the first is prefixed with its length.
  static {
    // Exactly 35 slots; more chunks than that across both tables would overflow the array.
    String[] decoded = new String[35];
    int count = 0;
    // data and dataLength always describe the table currently being read.
    String data = "";
    int dataLength = ""
      .length();
    // Size of the first chunk, which has no length prefix of its own.
    char chunkLength = '\u001b';
    // pos starts at -1 because each pass increments it first, which for later chunks steps over
    // their length character.
    int pos = -1;
    // Combined with a per-position mask to form the XOR value for each char; the second table
    // starts with a different key.
    int key = 12;
    boolean secondTable = false;
    // Each pass reads one chunk, unmasks it, stores it, then either reads the next length or
    // switches tables.
    while (true) {
      pos++;
      // Copies the chunk so its chars can be rewritten in place.
      char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
      int k = 0;
      do {
        int mask;
        // The mask cycles over seven values by index within the chunk, so position 7 reuses the
        // mask of position 0.
        switch (k % 7) {
          case 0:
            mask = 18;
            break;
          case 1:
            mask = 112;
            break;
          case 2:
            mask = 1;
            break;
          case 3:
            mask = 35;
            break;
          case 4:
            mask = 26;
            break;
          case 5:
            mask = 52;
            break;
          default:
            mask = 81;
            break;
        }
        chars[k] = (char) (chars[k] ^ (key ^ mask));
        k++;
      }
      while (k < chars.length);
      // Interning lets equal decoded strings share one instance.
      decoded[count++] = new String(chars).intern();
      // Moves pos to the char right after the chunk, which is either the next length or the end of
      // data.
      pos += chunkLength;
      // Only a position still inside data holds a length; otherwise the current table is finished.
      if (pos < dataLength) {
        chunkLength = data.charAt(pos);
        continue;
      }
      // The second exhaustion ends the loop; the first switches to the second table.
      if (secondTable) {
        break;
      }
      data = "";
      dataLength = ""
        .length();
      // The second table gets its own first-chunk length and key, and pos resets to -1 for the
      // same pre-increment reason.
      chunkLength = '\u0013';
      pos = -1;
      key = 92;
      secondTable = true;
    }
    // Entries from both tables share one array, first table first.
    encodedStrings = decoded;
    // Starts empty; decodeString2 fills slots on demand.
    decodedCache = new String[35];
  }

  /**
   * checkProvider runs as a super argument, so a null provider throws before ProviderCard sees it.
   * P ^ constant is split into high and low ints for the CwmBundle.message call, together with a
   * decoded string and an empty argument array; P ^ another constant is handed to ProviderCard as
   * its own long. Example of the split: 0x1_0000_0002 gives high 1 and low 2.
   */
  LinkProviderCard(@NotNull LinkProvider provider, long P) {
    super(checkProvider(provider),
      CwmBundle.message((int) ((P ^ 0x44216fa5423eL) >>> 32), (int) ((P ^ 0x44216fa5423eL) << 32 >>> 32),
        decodeString2(687462150 - 21834, 687462150 + 9417, (int) P), new Object[0]),
      P ^ 0x20cdfd987d22L);
  }

  /**
   * Returns provider unchanged when non-null; null goes to throwArgumentError(0), which always
   * throws, here an IllegalArgumentException because 0 is not one of the state codes 1, 4, 5 and
   * 8.
   */
  private static @NotNull LinkProvider checkProvider(LinkProvider provider) {
    if (provider == null) {
      throwArgumentError(0);
    }
    return provider;
  }

  /**
   * Builds the card body top to bottom: info pane, labelled consent row, consents panel, then a
   * section that absorbs all extra height. The two ints are rejoined into one long P, every key
   * below is P XOR a constant, and any Throwable, checked or not, leaves through sneakyThrow
   * unchanged.
   */
  @Override
  @NotNull
  JPanel createContentPanel(int i, int i2) {
    try {
      // High word from i, low word from i2; << 32 >>> 32 clears sign extension. Example: i = 1, i2
      // = -1 gives 0x1_FFFF_FFFF, whereas a plain OR with the sign-extended i2 would give -1.
      long P = (long) i << 32 | (long) i2 << 32 >>> 32;
      long P3 = P ^ 0x592e0172dbebL;
      long P4 = P ^ 0x630a5f5e0679L;
      // These two halves are reused for every message lookup in this method.
      int messageHigh = (int) (P4 >>> 32);
      int messageLow = (int) (P4 << 32 >>> 32);
      long P5 = P ^ 0x66e646f406e3L;
      long P6 = P ^ 0x664ecf2b1d64L;
      long P7 = P ^ 0xa804bef67e6L;
      long P8 = P ^ 0x63b1a0df8400L;
      long P9 = P ^ 0x60d21bd31199L;
      long P10 = P ^ 0x6f1d57a0c149L;
      // rowHigh and rowLow go to the row builder, cardHigh and cardLow to the consents panel,
      // sectionHigh and sectionLow to the section builder.
      int rowHigh = (int) (P10 >>> 32);
      int rowLow = (int) (P10 << 32 >>> 32);
      long P11 = P ^ 0x7e8592a8fc86L;
      int cardHigh = (int) (P11 >>> 32);
      int cardLow = (int) (P11 << 32 >>> 32);
      long P12 = P ^ 0x1bc48c900d64L;
      long P13 = P ^ 0x2e5a55ca16faL;
      int sectionHigh = (int) (P13 >>> 32);
      int sectionLow = (int) (P13 << 32 >>> 32);

      // Calls below are dispatched through ReflectionBridge by numeric ids.
      Object[] panelArgs = ReflectionBridge.args(P3, new GridBagLayout());
      // Each bridged method is looked up by id and then resolved with P.
      Method createPanel = ReflectionBridge.method(7687912536613922479L, P);
      JBPanel createdPanel;
      try {
        // Static call (null receiver) that returns the JBPanel used as the GridBag container.
        createdPanel = (JBPanel) createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        // Unwrapping lets the callee's own exception, not the reflection wrapper, reach the outer
        // catch and sneakyThrow.
        throw e.getTargetException();
      }
      JBPanel contentPanel = createdPanel;

      // Defaults for every cell: fill both ways, anchor top-left, and take all horizontal slack.
      GridBag panelBag = (new GridBag()).setDefaultFill(GridBagConstraints.BOTH).setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0);

      // Message lookup arguments: the two key halves, a decoded string and no format arguments.
      Object[] buttonTextArgs = ReflectionBridge.args(messageHigh, messageLow,
        decodeString2(402778110 + (char) -8708, 402778110 + (char) -9486, (int) P), new Object[0]);
      Method buttonTextMessage = ReflectionBridge.method(7587513961715900512L, P);
      Object buttonText;
      try {
        buttonText = buttonTextMessage.invoke(null, buttonTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The same field id is read again later and cast to ConsentModel, so its value must be
      // assignable to both types or a ClassCastException follows.
      LinkProvider provider = (LinkProvider) ReflectionBridge.field(7687673353005307513L, P).get(this);
      Object[] providerArgs = ReflectionBridge.args(provider);
      Method providerCall = ReflectionBridge.method(7685654848298887624L, P);
      try {
        // The result is discarded; only the call's effect matters.
        providerCall.invoke(null, providerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The action calls performAction on the provider captured here, evaluated on each click
      // rather than now.
      Object[] buttonArgs = ReflectionBridge.args(buttonText, (Runnable) () -> provider.performAction(), P5);
      Method createButton = ReflectionBridge.method(7698799018026231640L, P);
      JButton createdButton;
      try {
        createdButton = (JButton) createButton.invoke(this, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // This button goes both into the footer button array and to the row builder below.
      JButton resetButton = createdButton;

      // The editor kit of this HTML viewer is replaced next so the combined style sheet applies.
      JEditorPane infoPane = (new SwingHelper.HtmlViewerBuilder()).create();

      // Each sheet added with addStyleSheet overrides rules from sheets added before it, so the
      // second loaded sheet wins over the first and both win over the defaults.
      StyleSheet infoPaneStyle = StyleSheetUtil.getDefaultStyleSheet();
      infoPaneStyle.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString2(402778110 + (char) -8709,
        402778110 + (char) -5139, (int) P)));
      infoPaneStyle.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString2(402778110 + (char) -8710,
        402778110 + (char) -23460, (int) P)));
      // The kit is set before setText because setEditorKit installs a new document and would drop
      // text set earlier.
      infoPane.setEditorKit((new HTMLEditorKitBuilder()).withStyleSheet(infoPaneStyle).build());

      // Every message lookup in this method uses the same method id and differs only in its
      // decoded string.
      Object[] infoTextArgs = ReflectionBridge.args(messageHigh, messageLow,
        decodeString2(402778110 + (char) -8703, -402778110 + -(char) -24253, (int) P), new Object[0]);
      Method infoTextMessage = ReflectionBridge.method(7587513961715900512L, P);
      String infoText;
      try {
        infoText = (String) infoTextMessage.invoke(null, infoTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      infoPane.setText(infoText);

      Object[] labelTextArgs = ReflectionBridge.args(messageHigh, messageLow,
        decodeString2(402778110 + (char) -8704, 402778110 + (char) -18619, (int) P), new Object[0]);
      Method labelTextMessage = ReflectionBridge.method(7587513961715900512L, P);
      String labelText;
      try {
        labelText = (String) labelTextMessage.invoke(null, labelTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Shows the default animated icon before its text.
      JLabel infoLabel = new JLabel(labelText, AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      infoLabel.setBorder(JBUI.Borders.emptyTop(14));
      // Starts hidden; only the card-event listener below changes its visibility.
      infoLabel.setVisible(false);

      LinkProvider eventProvider = (LinkProvider) ReflectionBridge.field(7687673353005307513L, P).get(this);
      // Registers a Consumer<CardEvent> with the provider under a key object read from a static
      // bridged field; P6 is that call's key.
      Object[] listenerArgs = ReflectionBridge.args(ReflectionBridge.field(7658348201724412749L, P).get(null),
        (Consumer<CardEvent>) (event) -> {
          try {
            // Fixed constants rather than values derived from P.
            long eventKey = 20565380601839L;
            long checkKey = eventKey ^ 0x6ee0e5d59f5L;
            // With FlowFlags.primary() true, a null event skips the check and hides the label;
            // with it false the check runs for every event, null included.
            boolean flag = FlowFlags.primary();
            boolean visible = false;
            if (!flag || event != null) {
              Object[] checkArgs = ReflectionBridge.args(checkKey);
              // Instance call on the event itself; its Boolean result is unboxed, so a null result
              // would throw NullPointerException.
              Method check = ReflectionBridge.method(-7665542241606414220L, eventKey);
              try {
                visible = (Boolean) check.invoke(event, checkArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // Runs on whatever thread delivers the event; no invokeLater is used here.
            infoLabel.setVisible(visible);
          }
          catch (Throwable thrown) {
            // A Consumer cannot throw checked exceptions, so sneakyThrow rethrows any Throwable
            // unchanged past accept.
            throw sneakyThrow(thrown);
          }
        }, P6);
      // Instance call on the provider read again from the bridged field.
      Method addListener = ReflectionBridge.method(7660417514755145857L, P);
      try {
        addListener.invoke(eventProvider, listenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Footer buttons: the reset button first, then a second button from a bridged instance
      // factory keyed by P7.
      JComponent[] buttons = new JComponent[2];
      buttons[0] = resetButton;
      Object[] secondButtonArgs = ReflectionBridge.args(P7);
      Method createSecondButton = ReflectionBridge.method(7697535052357800860L, P);
      JButton secondButton;
      try {
        secondButton = (JButton) createSecondButton.invoke(this, secondButtonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      buttons[1] = secondButton;

      // The button-panel factory takes the key first and the button array second.
      Object[] buttonPanelArgs = ReflectionBridge.args(P8, buttons);
      Method createButtonPanel = ReflectionBridge.method(7678623021868037197L, P);
      Object buttonPanel;
      try {
        buttonPanel = createButtonPanel.invoke(null, buttonPanelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The footer pairs the button panel with the hidden progress label.
      Object[] footerArgs = ReflectionBridge.args(buttonPanel, infoLabel, P9);
      Method createFooter = ReflectionBridge.method(7795212835531206482L, P);
      JPanel createdFooter;
      try {
        createdFooter = (JPanel) createFooter.invoke(null, footerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JPanel footerPanel = createdFooter;

      Object cardOwner = ReflectionBridge.field(7688467891535493900L, P).get(this);
      ConsentModel consentModel = (ConsentModel) ReflectionBridge.field(7687673353005307513L, P).get(this);
      // An empty panel passed to the consents builder.
      JBPanel headerPanel = new JBPanel();
      // rowHigh comes first and rowLow last, with the provider and reset button between, the same
      // (int, LinkProvider, JButton, int) shape as buildButtonRow's parameters.
      Object[] rowArgs = ReflectionBridge.args(rowHigh,
        (LinkProvider) ReflectionBridge.field(7687673353005307513L, P).get(this), resetButton, rowLow);
      Method buildRow = ReflectionBridge.method(7795446877140738982L, P);
      JComponent buttonRow;
      try {
        buttonRow = (JComponent) buildRow.invoke(this, rowArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Owner, model, the card key halves, the empty header, the button row, then two nulls and
      // false.
      Object[] consentsArgs = ReflectionBridge.args(cardOwner, consentModel, cardHigh, cardLow, headerPanel, buttonRow, null, null, false);
      Method createConsents = ReflectionBridge.method(7769023373324092957L, P);
      CardPanel consentsPanel;
      try {
        consentsPanel = (CardPanel) createConsents.invoke(null, consentsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // nextLine().next().coverLine() starts a new row spanning all columns; the consents panel
      // below takes a new row without coverLine.
      contentPanel.add(infoPane, panelBag.nextLine().next().coverLine());
      Object[] labelledRowArgs = ReflectionBridge.args(P12);
      // Instance factory keyed by P12; its parameter shape matches buildLabelledRow.
      Method labelledRowFactory = ReflectionBridge.method(7795365698256108004L, P);
      JPanel labelledRow;
      try {
        labelledRow = (JPanel) labelledRowFactory.invoke(this, labelledRowArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      contentPanel.add(labelledRow, panelBag.nextLine().next().coverLine());
      contentPanel.add(consentsPanel, panelBag.nextLine().next());

      ConsentModel sectionModel = (ConsentModel) ReflectionBridge.field(7687673353005307513L, P).get(this);
      Object[] titleArgs = ReflectionBridge.args(messageHigh, messageLow,
        decodeString2(402778110 + (char) -8705, 402778110 + (char) -15237, (int) P), new Object[0]);
      Method titleMessage = ReflectionBridge.method(7587513961715900512L, P);
      Object title;
      try {
        title = titleMessage.invoke(null, titleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] subtitleArgs = ReflectionBridge.args(messageHigh, messageLow,
        decodeString2(402778110 + (char) -8706, 402778110 + (char) -26273, (int) P), new Object[0]);
      Method subtitleMessage = ReflectionBridge.method(7587513961715900512L, P);
      Object subtitle;
      try {
        subtitle = subtitleMessage.invoke(null, subtitleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Model, footer, title, the section key halves separated by a false flag, the subtitle, and
      // trailing false, null and false.
      Object[] sectionArgs = ReflectionBridge.args(sectionModel, footerPanel, title, sectionHigh, false, sectionLow, subtitle, false, null,
        false);
      Method createSection = ReflectionBridge.method(7688501914013984181L, P);
      CardPanel additionalInfoPanel;
      try {
        additionalInfoPanel = (CardPanel) createSection.invoke(this, sectionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // insetTop(16) separates the section from the rows above, and weighty(1.0) makes it the only
      // row given extra vertical space, since the GridBag sets no default y weight.
      contentPanel.add(additionalInfoPanel, panelBag.nextLine().next().coverLine().insetTop(16).weighty(1.0));

      if (i2 <= 0 && contentPanel == null) {
        Object[] errorArgs = ReflectionBridge.args(1);
        Method raise = ReflectionBridge.method(7795561983240767951L, P);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return contentPanel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Stacks first above second in a GroupLayout panel, left-aligned and held at the top by a
   * stretchable gap. The host depends on FlowFlags.secondary() and on the sign of key: a positive
   * key gets a fresh panel from a bridged factory keyed by key ^ constant, otherwise the chosen
   * component itself is cast to JBPanel and must be one.
   */
  private static @NotNull JPanel layoutPair(@NotNull JComponent first, @NotNull JComponent second, long key) {
    try {
      long P = key ^ 0x6619773c0f07L;
      boolean skipCheck = FlowFlags.secondary();
      Object panelSource;
      // With the flag set, first becomes the host and no null check runs; without it, first must
      // be non-null (code 2) and second becomes the host.
      if (skipCheck) {
        panelSource = first;
      }
      else {
        if (first == null) {
          Object[] errorArgs = ReflectionBridge.args(2);
          Method raise = ReflectionBridge.method(9058434848003725398L, key);
          try {
            raise.invoke(null, errorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        panelSource = second;
      }

      // A positive key always replaces the host with a new panel, after a null check on the
      // earlier choice (code 3).
      if (key > 0L) {
        if (panelSource == null) {
          Object[] errorArgs = ReflectionBridge.args(3);
          Method raise = ReflectionBridge.method(9058434848003725398L, key);
          try {
            raise.invoke(null, errorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] panelArgs = ReflectionBridge.args(P);
        Method createPanel = ReflectionBridge.method(8875245190253892485L, key);
        try {
          panelSource = createPanel.invoke(null, panelArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      JBPanel infoLabelSuperWrapper = (JBPanel) panelSource;
      // A GroupLayout must be installed on the same container it was built for, or layout fails
      // with IllegalArgumentException.
      GroupLayout layout = new GroupLayout(infoLabelSuperWrapper);
      infoLabelSuperWrapper.setLayout(layout);

      // The horizontal LEADING parallel group left-aligns both components; the vertical sequential
      // group stacks them.
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();

      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      horizontalGroup.addComponent(first).addComponent(second);
      // The trailing gap, 0 minimum and preferred and Short.MAX_VALUE maximum, takes the leftover
      // height so the pair stays at the top.
      verticalGroup.addComponent(first).addComponent(second).addGap(0, 0, Short.MAX_VALUE);

      if (key >= 0L && infoLabelSuperWrapper == null) {
        Object[] errorArgs = ReflectionBridge.args(4);
        Method raise = ReflectionBridge.method(9058434848003725398L, key);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return infoLabelSuperWrapper;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds one row: a text label followed by a ConsentItemView for a consent looked up on the
   * provider, baseline-aligned and packed left. P2 is the only incoming key; P and P3 key the
   * factory and the lookup, while P2_L and P4 are split into int halves for the message and the
   * view.
   */
  private @NotNull JPanel buildLabelledRow(long P2) {
    try {
      long P = P2 ^ 0x1d0fe07f13faL;
      long P2_L = P2 ^ 0x78ced3ce0b1dL;
      int messageHigh = (int) (P2_L >>> 32);
      int messageLow = (int) (P2_L << 32 >>> 32);
      long P3 = P2 ^ 0x23e60eb60205L;
      long P4 = P2 ^ 0x41afe4b3ce98L;
      int viewHigh = (int) (P4 >>> 32);
      int viewLow = (int) (P4 << 32 >>> 32);

      Object[] panelArgs = ReflectionBridge.args(P);
      // Static bridged factory that supplies the host panel, keyed by P.
      Method createPanel = ReflectionBridge.method(7482255159097085816L, P2);
      JBPanel createdPanel;
      try {
        createdPanel = (JBPanel) createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JBPanel footerPanel = createdPanel;

      // The layout is built for footerPanel but installed only after both groups are set.
      GroupLayout buttonLayout = new GroupLayout(footerPanel);
      GroupLayout.SequentialGroup horizontalGroup = buttonLayout.createSequentialGroup();
      GroupLayout.ParallelGroup verticalGroup = buttonLayout.createParallelGroup(GroupLayout.Alignment.BASELINE);

      // Message lookup with the split P2_L halves, a decoded string and no format arguments.
      Object[] labelArgs = ReflectionBridge.args(messageHigh, messageLow,
        decodeString2(-1802343570 - -23849, 1802343570 - (char) -31778, (int) P2), new Object[0]);
      Method labelMessage = ReflectionBridge.method(7217115692409335044L, P2);
      String labelText;
      try {
        labelText = (String) labelMessage.invoke(null, labelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The trailing space separates the label from the consent view, because the groups add no
      // automatic gaps.
      JLabel buttonLabel = new JLabel(labelText + " ");

      LinkProvider provider = (LinkProvider) ReflectionBridge.field(7481606987509013277L, P2).get(this);
      // Instance lookup on the provider with a static bridged key object and P3.
      Object[] consentArgs = ReflectionBridge.args(ReflectionBridge.field(7396614658502179244L, P2).get(null), P3);
      Method consentLookup = ReflectionBridge.method(7433403688632895456L, P2);
      Object consent;
      try {
        consent = consentLookup.invoke(provider, consentArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The looked-up value is cast to ConsentData; any other type throws ClassCastException here.
      ConsentItemView consentComponent = new ConsentItemView(viewHigh, viewLow, (ConsentData) consent);

      // Label, consent view, then a stretchable gap that keeps both packed to the left.
      horizontalGroup.addComponent(buttonLabel).addComponent(consentComponent).addGap(0, 0, Short.MAX_VALUE);
      // BASELINE alignment lines up the label text with the consent view.
      verticalGroup.addComponent(buttonLabel).addComponent(consentComponent);

      buttonLayout.setHorizontalGroup(horizontalGroup);
      buttonLayout.setVerticalGroup(verticalGroup);

      footerPanel.setLayout(buttonLayout);
      if (P2 > 0L && footerPanel == null) {
        Object[] errorArgs = ReflectionBridge.args(5);
        Method raise = ReflectionBridge.method(7010835331336045739L, P2);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return footerPanel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds the column under the section footer: a checkbox section added through a bridged
   * instance call and, when i2 < 0 and the provider yields a consent, an extra option row. i and
   * i2 are rejoined into one key as in createContentPanel, and the reset button's enabled state is
   * bound to the provider.
   */
  private @NotNull JComponent buildButtonRow(int i, @NotNull LinkProvider provider, @NotNull JButton resetButton, int i2) {
    try {
      long key = (long) i << 32 | (long) i2 << 32 >>> 32;
      long P = key ^ 0x69d63b4fdfd7L;
      long P2 = key ^ 0x953988bdc2dL;
      long P3 = key ^ 0x18f5ce83b8dfL;
      long P4 = key ^ 0x573fd586ce28L;
      long P5 = key ^ 0x293a44748dc2L;
      int optionHigh = (int) (P5 >>> 32);
      int optionLow = (int) (P5 << 32 >>> 32);

      // A null provider reports code 6 before any use of it.
      if (provider == null) {
        Object[] errorArgs = ReflectionBridge.args(6);
        Method raise = ReflectionBridge.method(-5952059620934825850L, key);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object panelSource = resetButton;
      // A positive i gets a fresh host panel from the bridge after a null check on resetButton
      // (code 7).
      if (i > 0) {
        if (panelSource == null) {
          Object[] errorArgs = ReflectionBridge.args(7);
          Method raise = ReflectionBridge.method(-5952059620934825850L, key);
          try {
            raise.invoke(null, errorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] panelArgs = ReflectionBridge.args(P);
        Method createPanel = ReflectionBridge.method(-6054179623483210923L, key);
        try {
          panelSource = createPanel.invoke(null, panelArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      JBPanel footerPanel = (JBPanel) panelSource;

      GroupLayout buttonLayout = new GroupLayout(footerPanel);
      // Later sections append to these groups, so each stacks below the previous one, all
      // left-aligned.
      GroupLayout.ParallelGroup horizontalGroup = buttonLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = buttonLayout.createSequentialGroup();

      buttonLayout.setHorizontalGroup(horizontalGroup);
      buttonLayout.setVerticalGroup(verticalGroup);

      footerPanel.setLayout(buttonLayout);

      // The provider receives a static key object and a consumer that enables or disables the
      // reset button for each Boolean it is given.
      Object[] enabledArgs = ReflectionBridge.args(ReflectionBridge.field(-6157676966430681776L, key).get(null),
        (Consumer<Boolean>) (state) -> resetButton.setEnabled(state), P2);
      Method bindEnabled = ReflectionBridge.method(-6123160215680876088L, key);
      try {
        bindEnabled.invoke(provider, enabledArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // P3, provider, layout and both groups, in the same order as addCheckBoxSection's
      // parameters.
      Object[] sectionArgs = ReflectionBridge.args(P3, provider, buttonLayout, horizontalGroup, verticalGroup);
      Method addSection = ReflectionBridge.method(-5951860407177136636L, key);
      try {
        addSection.invoke(this, sectionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Optional lookup; its result decides whether an option row is added.
      Object[] consentArgs = ReflectionBridge.args(ReflectionBridge.field(-6157982440431756970L, key).get(null), P4);
      Method consentLookup = ReflectionBridge.method(-6123288434468844595L, key);
      Object consentValue;
      try {
        consentValue = consentLookup.invoke(provider, consentArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ConsentData consent = (ConsentData) consentValue;

      // The option row appears only for a negative low int and a non-null consent; the arguments
      // follow addOptionRow's (int, provider, int, layout, groups, consent) order.
      if (i2 < 0 && consent != null) {
        Object[] optionArgs = ReflectionBridge.args(optionHigh, provider, optionLow, buttonLayout, horizontalGroup, verticalGroup, consent);
        Method addOption = ReflectionBridge.method(-5951820044297903304L, key);
        try {
          addOption.invoke(null, optionArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (i2 <= 0 && footerPanel == null) {
        Object[] errorArgs = ReflectionBridge.args(8);
        Method raise = ReflectionBridge.method(-5952059620934825850L, key);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return footerPanel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Appends a checkbox with its consent view, then an HTML explanation pane indented to the
   * checkbox text, to the caller's groups. The checkbox is bound both ways to the provider and
   * registered on this card through a bridged call. Null checks on provider, layout and the groups
   * report codes 9 to 12 under the sign conditions shown.
   */
  private void addCheckBoxSection(long key, @NotNull LinkProvider provider, @NotNull GroupLayout layout,
                                  @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup) {
    try {
      // Both message lookups in this method use P's halves.
      long P = key ^ 0x14e2c67d7fefL;
      int messageHigh = (int) (P >>> 32);
      int messageLow = (int) (P << 32 >>> 32);
      long P2 = key ^ 0x651b9f44164eL;
      long P3 = key ^ 0x11a6560864f2L;
      long P4 = key ^ 0x744ed37c92eeL;
      long P5 = key ^ 0x50fc55979c53L;
      long P6 = key ^ 0x4fca1b0576f7L;
      long P7 = key ^ 0x2d83f100ba6aL;
      int viewHigh = (int) (P7 >>> 32);
      int viewLow = (int) (P7 << 32 >>> 32);
      long P8 = key ^ 0x638dfd062c62L;

      if (provider == null) {
        Object[] errorArgs = ReflectionBridge.args(9);
        Method raise = ReflectionBridge.method(1565301838913761369L, key);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (key > 0L && layout == null) {
        Object[] errorArgs = ReflectionBridge.args(10);
        Method raise = ReflectionBridge.method(1565301838913761369L, key);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (key > 0L && horizontalGroup == null) {
        Object[] errorArgs = ReflectionBridge.args(11);
        Method raise = ReflectionBridge.method(1565301838913761369L, key);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Starts as verticalGroup only for its null check (code 12); with key >= 0 it is replaced by
      // the text from the message lookup.
      Object checkBoxTextSource = verticalGroup;
      if (key >= 0L) {
        if (checkBoxTextSource == null) {
          Object[] errorArgs = ReflectionBridge.args(12);
          Method raise = ReflectionBridge.method(1565301838913761369L, key);
          try {
            raise.invoke(null, errorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] textArgs = ReflectionBridge.args(messageHigh, messageLow,
          decodeString2(-2128445730 + -(char) -15750, -2128445730 + -(char) -23418, (int) key), new Object[0]);
        Method textMessage = ReflectionBridge.method(1214340601710369270L, key);
        try {
          checkBoxTextSource = textMessage.invoke(null, textArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String checkBoxText = (String) checkBoxTextSource;

      Object[] checkBoxArgs = ReflectionBridge.args(checkBoxText + "", P2);
      // Static factory that builds the checkbox from the text, keyed by P2.
      Method createCheckBox = ReflectionBridge.method(1375978774335814026L, key);
      JCheckBox createdCheckBox;
      try {
        createdCheckBox = (JCheckBox) createCheckBox.invoke(null, checkBoxArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JCheckBox checkBox = createdCheckBox;

      // Provider-to-control direction: the consumer sets the selection each time it is called.
      Object[] selectedArgs = ReflectionBridge.args(ReflectionBridge.field(1320840680008379791L, key).get(null),
        (Consumer<Boolean>) (state) -> checkBox.setSelected(state), P3);
      Method bindSelected = ReflectionBridge.method(1430230208539670807L, key);
      try {
        bindSelected.invoke(provider, selectedArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Control-to-provider direction: each click sends the boxed isSelected value to the provider
      // with a static key object and two fixed ints split from a constant long. setSelected from
      // the binding above fires no ActionEvent, so provider updates do not echo back through here.
      checkBox.addActionListener(event -> {
        try {
          long listenerKey = 35261463210046L;
          long valueKey = listenerKey ^ 0x7c2e3677ace4L;
          Object[] updateArgs = ReflectionBridge.args(ReflectionBridge.field(3158302651652494351L, listenerKey).get(null),
            (int) (valueKey >>> 32), (int) (valueKey << 32 >>> 32), Boolean.valueOf(checkBox.isSelected()));
          Method update = ReflectionBridge.method(3050822681058902654L, listenerKey);
          try {
            update.invoke(provider, updateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });

      Object[] registerArgs = ReflectionBridge.args(checkBox, P4);
      // Registers the checkbox on this card with key P4.
      Method register = ReflectionBridge.method(1387578142764997806L, key);
      try {
        register.invoke(this, registerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] infoArgs = ReflectionBridge.args(messageHigh, messageLow,
        decodeString2(-2128445730 + -(char) -15753, 2128445730 + (char) -7389, (int) key), new Object[0]);
      Method infoMessage = ReflectionBridge.method(1214340601710369270L, key);
      Object infoText;
      try {
        infoText = infoMessage.invoke(null, infoArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Pane built from the message text with key P5 and the medium JBFont.
      Object[] paneArgs = ReflectionBridge.args(infoText, P5, JBFont.medium());
      Method createPane = ReflectionBridge.method(1369040880430879530L, key);
      JEditorPane createdPane;
      try {
        createdPane = (JEditorPane) createPane.invoke(null, paneArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JEditorPane infoPane = createdPane;
      // Activated hyperlinks in the pane open in the browser.
      infoPane.addHyperlinkListener(new BrowserHyperlinkListener());

      // A second consent lookup, keyed by P6; its view uses P7's halves.
      Object[] consentArgs = ReflectionBridge.args(ReflectionBridge.field(1320939421110540479L, key).get(null), P6);
      Method consentLookup = ReflectionBridge.method(1430646499346854674L, key);
      Object consent;
      try {
        consent = consentLookup.invoke(provider, consentArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ConsentItemView consentComponent = new ConsentItemView(viewHigh, viewLow, (ConsentData) consent);

      // addGroup returns its receiver, so rowGroup is horizontalGroup itself, and the checkbox row
      // and indented pane become sibling children of the caller's LEADING group.
      GroupLayout.ParallelGroup rowGroup = horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(checkBox)
        .addComponent(consentComponent));
      GroupLayout.SequentialGroup indentGroup = layout.createSequentialGroup();

      // Static bridged call keyed by P8 with the checkbox; its shape matches
      // getCheckBoxTextIndent.
      Object[] indentArgs = ReflectionBridge.args(P8, checkBox);
      Method textIndent = ReflectionBridge.method(1565409650672072399L, key);
      int indent;
      try {
        indent = (Integer) textIndent.invoke(null, indentArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The gap is the scaled text offset minus the pane's own left inset, so the pane's text
      // starts under the checkbox text. Example: an offset of 28 at scale 2.0 gives 56, and with a
      // left inset of 3 the gap is 53.
      rowGroup.addGroup(indentGroup.addGap(JBUI.scale(indent) - infoPane.getInsets().left).addComponent(infoPane));
      // Vertically: a scaled 14-unit gap above, checkbox and consent view on a shared baseline, a
      // 1-unit gap, then the pane.
      verticalGroup.addGap(JBUI.scale(14))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox)
          .addComponent(consentComponent)).addGap(JBUI.scale(1)).addComponent(infoPane);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the unscaled horizontal offset of the checkbox text: a Darcula UI reports it from
   * getTextRect, any other UI gets 28. With FlowFlags.primary() false it instead returns 1 for a
   * Darcula UI and 0 otherwise, and skips the null check (code 13).
   */
  private static int getCheckBoxTextIndent(long key, @NotNull JCheckBox checkBox) {
    try {
      boolean flag = FlowFlags.primary();
      if (flag && checkBox == null) {
        Object[] errorArgs = ReflectionBridge.args(13);
        Method raise = ReflectionBridge.method(4169051462082387003L, key);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      ButtonUI ui = checkBox.getUI();
      // 1 for DarculaCheckBoxUI, else 0; this int is also the return value when the flag is off.
      int isDarcula = ui instanceof DarculaCheckBoxUI ? 1 : 0;
      if (!flag) {
        return isDarcula;
      }
      if (isDarcula == 0) {
        return 28;
      }
      // x of the rectangle in which the Darcula UI paints the text.
      return ((DarculaCheckBoxUI) ui).getTextRect(checkBox).x;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Appends one more checkbox and consent view row to the caller's groups with a 3-unit gap above;
   * unlike addCheckBoxSection it adds no explanation pane and registers nothing on the card. Being
   * static, it reaches the provider only through its parameter. Null checks report codes 14 to 18
   * under the sign conditions on i and i2.
   */
  private static void addOptionRow(int i, @NotNull LinkProvider provider, int i2, @NotNull GroupLayout layout,
                                   @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup,
                                   @NotNull ConsentData consent) {
    try {
      // The same rejoin of i and i2 into one key that the callers use.
      long key = (long) i << 32 | (long) i2 << 32 >>> 32;
      long P = key ^ 0x252d4c8a4af2L;
      int messageHigh = (int) (P >>> 32);
      int messageLow = (int) (P << 32 >>> 32);
      long P2 = key ^ 0x54d415b32353L;
      long P3 = key ^ 0x2069dcff51efL;
      long P4 = key ^ 0x1c4c7bf78f77L;
      int viewHigh = (int) (P4 >>> 32);
      int viewLow = (int) (P4 << 32 >>> 32);

      if (provider == null) {
        Object[] errorArgs = ReflectionBridge.args(14);
        Method raise = ReflectionBridge.method(2352040592819569988L, key);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (i >= 0 && layout == null) {
        Object[] errorArgs = ReflectionBridge.args(15);
        Method raise = ReflectionBridge.method(2352040592819569988L, key);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (i2 <= 0 && horizontalGroup == null) {
        Object[] errorArgs = ReflectionBridge.args(16);
        Method raise = ReflectionBridge.method(2352040592819569988L, key);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (i > 0 && verticalGroup == null) {
        Object[] errorArgs = ReflectionBridge.args(17);
        Method raise = ReflectionBridge.method(2352040592819569988L, key);
        try {
          raise.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // With i2 <= 0 the consent is null-checked (code 18) and the checkbox text comes from the
      // message lookup.
      Object checkBoxTextSource = consent;
      if (i2 <= 0) {
        if (checkBoxTextSource == null) {
          Object[] errorArgs = ReflectionBridge.args(18);
          Method raise = ReflectionBridge.method(2352040592819569988L, key);
          try {
            raise.invoke(null, errorArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] textArgs = ReflectionBridge.args(messageHigh, messageLow,
          decodeString2(198571050 + (char) -27311, 198702120 - (char) -1500, (int) key), new Object[0]);
        Method textMessage = ReflectionBridge.method(2722150651834461419L, key);
        try {
          checkBoxTextSource = textMessage.invoke(null, textArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String checkBoxText = (String) checkBoxTextSource;

      Object[] checkBoxArgs = ReflectionBridge.args(checkBoxText + "", P2);
      // Static factory that builds the checkbox from the text, keyed by P2.
      Method createCheckBox = ReflectionBridge.method(2739671437277416599L, key);
      JCheckBox createdCheckBox;
      try {
        createdCheckBox = (JCheckBox) createCheckBox.invoke(null, checkBoxArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JCheckBox otherCheckBox = createdCheckBox;

      // Provider-to-control direction, as in addCheckBoxSection.
      Object[] selectedArgs = ReflectionBridge.args(ReflectionBridge.field(2830545824973180926L, key).get(null),
        (Consumer<Boolean>) (state) -> otherCheckBox.setSelected(state), P3);
      Method bindSelected = ReflectionBridge.method(2793360982678506506L, key);
      try {
        bindSelected.invoke(provider, selectedArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Control-to-provider direction; programmatic setSelected does not trigger this listener.
      otherCheckBox.addActionListener(event -> {
        try {
          long listenerKey = 40954781758305L;
          long valueKey = listenerKey ^ 0x790043bd77bbL;
          Object[] updateArgs = ReflectionBridge.args(ReflectionBridge.field(-1114024557907077060L, listenerKey).get(null),
            (int) (valueKey >>> 32), (int) (valueKey << 32 >>> 32), Boolean.valueOf(otherCheckBox.isSelected()));
          Method update = ReflectionBridge.method(-1078130254264772319L, listenerKey);
          try {
            update.invoke(provider, updateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });

      // Shows the consent passed in directly; no lookup on the provider here.
      ConsentItemView consentComponent = new ConsentItemView(viewHigh, viewLow, consent);
      horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(otherCheckBox).addComponent(consentComponent));
      // The scaled 3-unit gap is smaller than the 14 before the main section, keeping this row
      // close to it.
      verticalGroup.addGap(JBUI.scale(3))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(otherCheckBox)
          .addComponent(consentComponent));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Always throws: codes 1, 4, 5 and 8 give IllegalStateException, all others
   * IllegalArgumentException, with a message formatted from decoded strings chosen by the code.
   */
  private static void throwArgumentError(int i) {
    long P = 111672799114526L;
    boolean flag = FlowFlags.primary();
    boolean stateError = i == 1 || i == 4 || i == 5 || i == 8;

    String format = stateError
                    ? decodeString2(645519750 + 16186, -645519750 - 14291, (int) P)
                    : decodeString2(645519750 + 16187, -645519750 - 17921, (int) P);

    // With the flag, state codes format two arguments and others three; without it the array
    // length equals the code.
    int argArrayLength = !flag ? i : (stateError ? 2 : 3);

    Object[] args = new Object[argArrayLength];

    // The first argument is chosen per code; codes sharing a case, such as 10 and 15, get the same
    // string.
    if (flag) {
      switch (i) {
        case 1:
        case 4:
        case 5:
        case 8:
          args[0] = decodeString2(645519750 + 16188, 645519750 + (char) -31435, (int) P);
          break;
        case 2:
          args[0] = decodeString2(645519750 + 16215, 645519750 + 13452, (int) P);
          break;
        case 3:
          args[0] = decodeString2(645519750 + 16214, 645519750 + (char) -28047, (int) P);
          break;
        case 7:
          args[0] = decodeString2(645519750 + 16217, 645519750 + 12890, (int) P);
          break;
        case 10:
        case 15:
          args[0] = decodeString2(645519750 + 16216, 645519750 + 21246, (int) P);
          break;
        case 11:
        case 16:
          args[0] = decodeString2(645519750 + 16211, 645519750 + 25140, (int) P);
          break;
        case 12:
        case 17:
          args[0] = decodeString2(645519750 + 16210, -645519750 - 24482, (int) P);
          break;
        case 13:
          args[0] = decodeString2(645519750 + 16213, -645519750 + -(char) -31404, (int) P);
          break;
        case 18:
          args[0] = decodeString2(645519750 + 16212, 645519750 + 10118, (int) P);
          break;
        default:
          args[0] = decodeString2(645519750 + 16189, 645519750 + (char) -30214, (int) P);
          break;
      }
    }

    // Without the flag, each case falls through to the following ones.
    switch (i) {
      default:
        args[1] = decodeString2(645519750 + 16207, 645519750 + 28723, (int) P);
        if (flag) {
          break;
        }
      case 1:
        args[1] = decodeString2(645519750 + 16206, -645519750 - 29746, (int) P);
        if (flag) {
          break;
        }
      case 4:
        args[1] = decodeString2(645519750 + 16209, -645519750 - 14756, (int) P);
        if (flag) {
          break;
        }
      case 5:
        args[1] = decodeString2(645519750 + 16208, -645519750 + -(char) -23333, (int) P);
        if (flag) {
          break;
        }
      case 8:
        args[1] = decodeString2(645519750 + 16203, -645519750 - 27673, (int) P);
    }

    // For state codes the flag breaks before args[2] is written, matching their two-slot array.
    // Example: i = 5 with the flag gives length 2, args[0] from the 1/4/5/8 case, args[1] from
    // case 5 and no third write; i = 3 gives length 3, args[1] from the default branch and args[2]
    // from the 2/3 case.
    switch (i) {
      default:
        args[2] = decodeString2(645519750 + 16202, -645519750 - 17190, (int) P);
        if (flag) {
          break;
        }
      case 1:
      case 4:
      case 5:
      case 8:
        if (flag) {
          break;
        }
      case 2:
      case 3:
        args[2] = decodeString2(645519750 + 16205, 645519750 + (char) -27639, (int) P);
        if (flag) {
          break;
        }
      case 6:
      case 7:
        args[2] = decodeString2(645519750 + 16204, 645519750 + 17947, (int) P);
        if (flag) {
          break;
        }
      case 9:
      case 10:
      case 11:
      case 12:
        args[2] = decodeString2(645519750 + 16231, 645519750 + 21573, (int) P);
        if (flag) {
          break;
        }
      case 13:
        args[2] = decodeString2(645519750 + 16230, -645519750 - 22559, (int) P);
        if (flag) {
          break;
        }
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
        args[2] = decodeString2(645519750 + 16233, -645519750 - 27084, (int) P);
    }

    // String.format ignores surplus arguments, so the format decides how many appear.
    String msg = String.format(format, args);
    throw stateError
          ? new IllegalStateException(msg)
          : new IllegalArgumentException(msg);
  }

  /**
   * Returns the string in slot (k ^ key ^ 0xFFFFADD3) & 0xFFFF, decoding it on first use and
   * caching it. k picks the slot, k2 seeds the two running keys, and key is mixed into both, so
   * callers pass the same (int) of their long for both roles.
   */
  private static String decodeString2(int k, int k2, int key) {
    String keyHash = decodedCache[(k ^ key ^ 0xFFFFADD3) & 0xFFFF];

    if (keyHash == null) {
      char[] arr = encodedStrings[(k ^ key ^ 0xFFFFADD3) & 0xFFFF].toCharArray();

      int keyByte = 0;
      // 0xff & arr[0] is always 0..255, so the default case covers only 255.
      switch (0xff & arr[0]) {
        case 0:
          keyByte = 213;
          break;
        case 1:
          keyByte = 33;
          break;
        case 2:
          keyByte = 98;
          break;
        case 3:
          keyByte = 8;
          break;
        case 4:
          keyByte = 204;
          break;
        case 5:
          keyByte = 218;
          break;
        case 6:
          keyByte = 186;
          break;
        case 7:
          keyByte = 206;
          break;
        case 8:
          keyByte = 229;
          break;
        case 9:
          keyByte = 57;
          break;
        case 10:
          keyByte = 25;
          break;
        case 11:
          keyByte = 174;
          break;
        case 12:
          keyByte = 19;
          break;
        case 13:
          keyByte = 209;
          break;
        case 14:
          keyByte = 238;
          break;
        case 15:
          keyByte = 181;
          break;
        case 16:
          keyByte = 105;
          break;
        case 17:
          keyByte = 13;
          break;
        case 18:
          keyByte = 61;
          break;
        case 19:
          keyByte = 143;
          break;
        case 20:
          keyByte = 104;
          break;
        case 21:
          keyByte = 236;
          break;
        case 22:
          keyByte = 169;
          break;
        case 23:
          keyByte = 247;
          break;
        case 24:
          keyByte = 44;
          break;
        case 25:
          keyByte = 40;
          break;
        case 26:
          keyByte = 6;
          break;
        case 27:
          keyByte = 205;
          break;
        case 28:
          keyByte = 76;
          break;
        case 29:
          keyByte = 216;
          break;
        case 30:
          keyByte = 86;
          break;
        case 31:
          keyByte = 114;
          break;
        case 32:
          keyByte = 253;
          break;
        case 33:
          keyByte = 88;
          break;
        case 34:
          keyByte = 102;
          break;
        case 35:
          keyByte = 31;
          break;
        case 36:
          keyByte = 22;
          break;
        case 37:
          keyByte = 3;
          break;
        case 38:
          keyByte = 173;
          break;
        case 39:
          keyByte = 183;
          break;
        case 40:
          keyByte = 82;
          break;
        case 41:
          keyByte = 93;
          break;
        case 42:
          keyByte = 175;
          break;
        case 43:
          keyByte = 47;
          break;
        case 44:
          keyByte = 129;
          break;
        case 45:
          keyByte = 97;
          break;
        case 46:
          keyByte = 161;
          break;
        case 47:
          keyByte = 53;
          break;
        case 48:
          keyByte = 56;
          break;
        case 49:
          keyByte = 101;
          break;
        case 50:
          keyByte = 225;
          break;
        case 51:
          keyByte = 217;
          break;
        case 52:
          keyByte = 15;
          break;
        case 53:
          keyByte = 150;
          break;
        case 54:
          keyByte = 208;
          break;
        case 55:
          keyByte = 167;
          break;
        case 56:
          keyByte = 68;
          break;
        case 57:
          keyByte = 91;
          break;
        case 58:
          keyByte = 43;
          break;
        case 59:
          keyByte = 156;
          break;
        case 60:
          keyByte = 122;
          break;
        case 61:
          keyByte = 75;
          break;
        case 62:
          keyByte = 230;
          break;
        case 63:
          keyByte = 90;
          break;
        case 64:
          keyByte = 73;
          break;
        case 65:
          keyByte = 60;
          break;
        case 66:
          keyByte = 214;
          break;
        case 67:
          keyByte = 176;
          break;
        case 68:
          keyByte = 84;
          break;
        case 69:
          keyByte = 106;
          break;
        case 70:
          keyByte = 195;
          break;
        case 71:
          keyByte = 94;
          break;
        case 72:
          keyByte = 65;
          break;
        case 73:
          keyByte = 190;
          break;
        case 74:
          keyByte = 118;
          break;
        case 75:
          keyByte = 100;
          break;
        case 76:
          keyByte = 4;
          break;
        case 77:
          keyByte = 109;
          break;
        case 78:
          keyByte = 255;
          break;
        case 79:
          keyByte = 35;
          break;
        case 80:
          keyByte = 152;
          break;
        case 81:
          keyByte = 187;
          break;
        case 82:
          keyByte = 23;
          break;
        case 83:
          keyByte = 113;
          break;
        case 84:
          keyByte = 252;
          break;
        case 85:
          keyByte = 42;
          break;
        case 86:
          keyByte = 146;
          break;
        case 87:
          keyByte = 201;
          break;
        case 88:
          keyByte = 220;
          break;
        case 89:
          keyByte = 54;
          break;
        case 90:
          keyByte = 125;
          break;
        case 91:
          keyByte = 157;
          break;
        case 92:
          keyByte = 171;
          break;
        case 93:
          keyByte = 89;
          break;
        case 94:
          keyByte = 51;
          break;
        case 95:
          keyByte = 154;
          break;
        case 96:
          keyByte = 77;
          break;
        case 97:
          keyByte = 67;
          break;
        case 98:
          keyByte = 12;
          break;
        case 99:
          keyByte = 235;
          break;
        case 100:
          keyByte = 132;
          break;
        case 101:
          keyByte = 207;
          break;
        case 102:
          keyByte = 241;
          break;
        case 103:
          keyByte = 78;
          break;
        case 104:
          keyByte = 153;
          break;
        case 105:
          keyByte = 228;
          break;
        case 106:
          keyByte = 58;
          break;
        case 107:
          keyByte = 26;
          break;
        case 108:
          keyByte = 99;
          break;
        case 109:
          keyByte = 9;
          break;
        case 110:
          keyByte = 21;
          break;
        case 111:
          keyByte = 37;
          break;
        case 112:
          keyByte = 199;
          break;
        case 113:
          keyByte = 27;
          break;
        case 114:
          keyByte = 243;
          break;
        case 115:
          keyByte = 133;
          break;
        case 116:
          keyByte = 249;
          break;
        case 117:
          keyByte = 246;
          break;
        case 118:
          keyByte = 49;
          break;
        case 119:
          keyByte = 135;
          break;
        case 120:
          keyByte = 96;
          break;
        case 121:
          keyByte = 55;
          break;
        case 122:
          keyByte = 121;
          break;
        case 123:
          keyByte = 123;
          break;
        case 124:
          keyByte = 147;
          break;
        case 125:
          keyByte = 115;
          break;
        case 126:
          keyByte = 108;
          break;
        case 127:
          keyByte = 231;
          break;
        case 128:
          keyByte = 59;
          break;
        case 129:
          keyByte = 221;
          break;
        case 130:
          keyByte = 178;
          break;
        case 131:
          keyByte = 212;
          break;
        case 132:
          keyByte = 210;
          break;
        case 133:
          keyByte = 145;
          break;
        case 134:
          keyByte = 159;
          break;
        case 135:
          keyByte = 131;
          break;
        case 136:
          keyByte = 149;
          break;
        case 137:
          keyByte = 226;
          break;
        case 138:
          keyByte = 2;
          break;
        case 139:
          keyByte = 254;
          break;
        case 140:
          keyByte = 202;
          break;
        case 141:
          keyByte = 168;
          break;
        case 142:
          keyByte = 193;
          break;
        case 143:
          keyByte = 119;
          break;
        case 144:
          keyByte = 166;
          break;
        case 145:
          keyByte = 87;
          break;
        case 146:
          keyByte = 170;
          break;
        case 147:
          keyByte = 251;
          break;
        case 148:
          keyByte = 155;
          break;
        case 149:
          keyByte = 165;
          break;
        case 150:
          keyByte = 189;
          break;
        case 151:
          keyByte = 62;
          break;
        case 152:
          keyByte = 17;
          break;
        case 153:
          keyByte = 63;
          break;
        case 154:
          keyByte = 163;
          break;
        case 155:
          keyByte = 45;
          break;
        case 156:
          keyByte = 248;
          break;
        case 157:
          keyByte = 203;
          break;
        case 158:
          keyByte = 136;
          break;
        case 159:
          keyByte = 185;
          break;
        case 160:
          keyByte = 234;
          break;
        case 161:
          keyByte = 110;
          break;
        case 162:
          keyByte = 18;
          break;
        case 163:
          keyByte = 232;
          break;
        case 164:
          keyByte = 66;
          break;
        case 165:
          keyByte = 32;
          break;
        case 166:
          keyByte = 211;
          break;
        case 167:
          keyByte = 148;
          break;
        case 168:
          keyByte = 141;
          break;
        case 169:
          keyByte = 240;
          break;
        case 170:
          keyByte = 24;
          break;
        case 171:
          keyByte = 5;
          break;
        case 172:
          keyByte = 142;
          break;
        case 173:
          keyByte = 237;
          break;
        case 174:
          keyByte = 48;
          break;
        case 175:
          keyByte = 134;
          break;
        case 176:
          keyByte = 164;
          break;
        case 177:
          keyByte = 38;
          break;
        case 178:
          keyByte = 41;
          break;
        case 179:
          keyByte = 215;
          break;
        case 180:
          keyByte = 144;
          break;
        case 181:
          keyByte = 70;
          break;
        case 182:
          keyByte = 127;
          break;
        case 183:
          keyByte = 194;
          break;
        case 184:
          keyByte = 222;
          break;
        case 185:
          keyByte = 117;
          break;
        case 186:
          keyByte = 196;
          break;
        case 187:
          keyByte = 46;
          break;
        case 188:
          keyByte = 1;
          break;
        case 189:
          keyByte = 111;
          break;
        case 190:
          keyByte = 140;
          break;
        case 191:
          keyByte = 128;
          break;
        case 192:
          keyByte = 85;
          break;
        case 193:
          keyByte = 138;
          break;
        case 194:
          keyByte = 29;
          break;
        case 195:
          keyByte = 0;
          break;
        case 196:
          keyByte = 107;
          break;
        case 197:
          keyByte = 81;
          break;
        case 198:
          keyByte = 239;
          break;
        case 199:
          keyByte = 191;
          break;
        case 200:
          keyByte = 120;
          break;
        case 201:
          keyByte = 180;
          break;
        case 202:
          keyByte = 10;
          break;
        case 203:
          keyByte = 116;
          break;
        case 204:
          keyByte = 20;
          break;
        case 205:
          keyByte = 80;
          break;
        case 206:
          keyByte = 52;
          break;
        case 207:
          keyByte = 227;
          break;
        case 208:
          keyByte = 242;
          break;
        case 209:
          keyByte = 188;
          break;
        case 210:
          keyByte = 92;
          break;
        case 211:
          keyByte = 30;
          break;
        case 212:
          keyByte = 34;
          break;
        case 213:
          keyByte = 7;
          break;
        case 214:
          keyByte = 160;
          break;
        case 215:
          keyByte = 11;
          break;
        case 216:
          keyByte = 179;
          break;
        case 217:
          keyByte = 162;
          break;
        case 218:
          keyByte = 64;
          break;
        case 219:
          keyByte = 74;
          break;
        case 220:
          keyByte = 137;
          break;
        case 221:
          keyByte = 250;
          break;
        case 222:
          keyByte = 72;
          break;
        case 223:
          keyByte = 50;
          break;
        case 224:
          keyByte = 182;
          break;
        case 225:
          keyByte = 139;
          break;
        case 226:
          keyByte = 36;
          break;
        case 227:
          keyByte = 124;
          break;
        case 228:
          keyByte = 158;
          break;
        case 229:
          keyByte = 14;
          break;
        case 230:
          keyByte = 244;
          break;
        case 231:
          keyByte = 192;
          break;
        case 232:
          keyByte = 172;
          break;
        case 233:
          keyByte = 95;
          break;
        case 234:
          keyByte = 177;
          break;
        case 235:
          keyByte = 112;
          break;
        case 236:
          keyByte = 223;
          break;
        case 237:
          keyByte = 198;
          break;
        case 238:
          keyByte = 126;
          break;
        case 239:
          keyByte = 103;
          break;
        case 240:
          keyByte = 200;
          break;
        case 241:
          keyByte = 151;
          break;
        case 242:
          keyByte = 71;
          break;
        case 243:
          keyByte = 197;
          break;
        case 244:
          keyByte = 245;
          break;
        case 245:
          keyByte = 130;
          break;
        case 246:
          keyByte = 224;
          break;
        case 247:
          keyByte = 69;
          break;
        case 248:
          keyByte = 184;
          break;
        case 249:
          keyByte = 28;
          break;
        case 250:
          keyByte = 39;
          break;
        case 251:
          keyByte = 233;
          break;
        case 252:
          keyByte = 219;
          break;
        case 253:
          keyByte = 83;
          break;
        case 254:
          keyByte = 79;
          break;
        default:
          keyByte = 16;
          break;
      }

      // Even-position key: the low byte of k2 ^ key minus the table value, wrapped into 0..255.
      // Example: a low byte of 10 and a table value of 20 give -10, then 246.
      int keyByteCopy = keyByte;
      keyByte = (k2 ^ key) & 0xFF;
      keyByte -= keyByteCopy;

      if (keyByte < 0) {
        keyByte += 256;
      }

      // Odd-position key: bits 8..15 of k2 ^ key minus the same table value, wrapped the same way.
      int keyShort = ((k2 ^ key) & 0xFFFF) >>> 8;
      keyShort -= keyByteCopy;

      if (keyShort < 0) {
        keyShort += 256;
      }

      // Even and odd positions use separate running keys; each step XORs the char with its key,
      // then rotates that key right by 3 within 8 bits and mixes in the char just produced.
      // Example: key 0x01 rotates to 0x20 before the mix.
      for (int i2 = 0; i2 < arr.length; i2++) {
        if (i2 % 2 == 0) {
          arr[i2] ^= keyByte;
          keyByte = (keyByte >>> 3 | keyByte << 5) ^ arr[i2];
          // << 5 can push bits above the low byte and the char may exceed 0xFF, so masking keeps
          // the key a byte.
          keyByte &= 0xFF;
        }
        else {
          arr[i2] ^= keyShort;
          keyShort = (keyShort >>> 3 | keyShort << 5) ^ arr[i2];
          keyShort &= 0xFF;
        }
      }

      // The first call for a slot fixes its value; later calls for that slot return it even if
      // they pass another k2.
      decodedCache[(k ^ key ^ 0xFFFFADD3) & 0xFFFF] = (new String(arr)).intern();
    }

    return decodedCache[(k ^ key ^ 0xFFFFADD3) & 0xFFFF];
  }

  /**
   * The cast to T is erased at runtime and T is inferred as an unchecked type at call sites, so
   * checked exceptions pass through unwrapped and undeclared. It never returns; the
   * RuntimeException return type only lets callers write throw sneakyThrow(t) so the compiler sees
   * the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
