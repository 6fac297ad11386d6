/*
 * Builds the body of a consent banner: an HTML header, a view of the consent item, a titled list
 * of role checkboxes, and a form that holds a link and a confirm button. Most calls go through
 * ReflectionBridge, which returns a Method or Field for a numeric id and a key. Each call site
 * unwraps InvocationTargetException and rethrows through sneakyThrow. Each method receives a long
 * key and derives child keys by XOR with constants, then passes them down or splits them into two
 * ints. Strings come from decodeString, which lazily fills a cache from the table built in the
 * static initializer. The model held by this panel feeds the views; listeners subscribed to it
 * enable the button and set a form control, while checkbox and button actions call back into the
 * model.
 */
package com.intellij.ide.cwm.ui;

import com.intellij.ide.coroutines.CwmBundle;
import com.intellij.ide.api.ConsentItemView;
import com.intellij.ide.remote.AccessRole;
import com.intellij.ide.remote.CardModel;
import com.intellij.ide.remote.ConsentData;
import com.intellij.ide.remote.ConsentModel;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * Banner specialised for a ConsentModel; BannerPanel calls back into createContentPanel with a key
 * split into two ints.
 */
class PrivacyConsentPanel extends BannerPanel<ConsentModel> {
  /**
   * The second argument to super is a CwmBundle message looked up with the high and low halves of
   * the XORed key, a string-table entry and no format arguments; the third is another key derived
   * from the same input.
   */
  PrivacyConsentPanel(@NotNull ConsentModel model, long key) {
    super(model,
          CwmBundle.message((int) ((key ^ 0x17e0982bfb78L) >>> 32),
                            (int) ((key ^ 0x17e0982bfb78L) << 32 >>> 32),
                            decodeString(-545775480 + -(char) -7970, -545906550 - -(char) -4516, (int) key),
                            new Object[0]),
          key ^ 0x730c0a16c464L);
  }

  @Override
  @NotNull
  JPanel createContentPanel(int keyHigh, int keyLow) {
    // Any Throwable from the body leaves through sneakyThrow unchanged and undeclared, including
    // checked ones unwrapped from reflective calls.
    try {
      // Rebuilds the 64-bit key from its halves; the low half is shifted up and back down so its
      // sign bits do not overwrite the high half, e.g. keyHigh 1 and keyLow -1 give
      // 0x00000001FFFFFFFF rather than -1.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      // Each child key is this key XORed with its own constant, so every helper and reflective
      // call below receives a distinct value.
      long panelKey = key ^ 0x6cb6cef1e9eL;
      long messageKey = key ^ 0x630a5f5e0679L;
      // The high half is the top 32 bits; the low half comes from clearing the top 32 bits, e.g.
      // 0x0000123456789ABC splits into 0x1234 and 0x56789ABC.
      int messageKeyHigh = (int) (messageKey >>> 32);
      int messageKeyLow = (int) (messageKey << 32 >>> 32);
      long itemViewKey = key ^ 0x51889fa600e5L;
      long optionsKey = key ^ 0x6ffb77d37b13L;
      long buttonKey = key ^ 0x5e252e196b92L;
      long linkKey = key ^ 0x63b1a0df8400L;
      long formKey = key ^ 0x2e5a55ca16faL;
      int formKeyHigh = (int) (formKey >>> 32);
      int formKeyLow = (int) (formKey << 32 >>> 32);
      long listenerKey = key ^ 0x664ecf2b1d64L;
      long registerKey = key ^ 0x3a97263a06f4L;

      // members are resolved reflectively from obfuscated keys
      Object[] panelArgs = ReflectionBridge.args(panelKey);
      Method createPanel = ReflectionBridge.method(7688300594947211804L, key);
      JBPanel contentPanel;
      try {
        // A null receiver means the resolved method is static; the result is used as the container
        // that the GroupLayout below manages.
        contentPanel = (JBPanel) createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        // Rethrowing the target exception lets callers see the real failure instead of the
        // reflection wrapper; every reflective call in this class repeats this pattern.
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(contentPanel);
      // Components are stacked: one leading-aligned parallel group for the horizontal axis and one
      // sequential group for the vertical axis.
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();

      JEditorPane htmlEditorPane = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
      // The editor kit must be installed before setText, because setting a kit on a JEditorPane
      // replaces its document and would discard text set earlier.
      htmlEditorPane.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
      Object[] headerArgs = ReflectionBridge.args(messageKeyHigh, messageKeyLow,
                                                  decodeString(402778110 + (char) -9556, -402778110 + -(char) -2775, (int) key),
                                                  new Object[0]);
      // The same method id is resolved for the header, button, form and extra form texts; only the
      // string-table entry passed with the message key halves differs.
      Method headerMessage = ReflectionBridge.method(7587513961715900512L, key);
      String headerText;
      try {
        headerText = (String) headerMessage.invoke(null, headerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      htmlEditorPane.setText(headerText);

      // The field read here with this id is the panel's model, and it is read again later for the
      // card model and both subscriptions.
      JComponent itemView = createItemView(itemViewKey, (ConsentModel) ReflectionBridge.field(7687673353005307513L, key).get(this));

      JComponent optionsPanel = createOptionsPanel(optionsKey);

      Object[] buttonTextArgs = ReflectionBridge.args(messageKeyHigh, messageKeyLow,
                                                      decodeString(402778110 + (char) -9557, -402909180 - -(char) -5424, (int) key),
                                                      new Object[0]);
      Method buttonMessage = ReflectionBridge.method(7587513961715900512L, key);
      Object buttonText;
      try {
        buttonText = buttonMessage.invoke(null, buttonTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Button creation takes its own key, the looked-up text and the value of another field of
      // this panel.
      Object[] buttonArgs = ReflectionBridge.args(buttonKey, buttonText,
                                                  ReflectionBridge.field(7688467891535493900L, key).get(this));
      Method createButton = ReflectionBridge.method(7677167705801744715L, key);
      JButton button;
      try {
        button = (JButton) createButton.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The link is created with an empty component array; it is never laid out here, only handed
      // to the form.
      Object[] linkArgs = ReflectionBridge.args(linkKey, new JComponent[]{});
      Method createLink = ReflectionBridge.method(7678623021868037197L, key);
      JComponent linkComponent;
      try {
        linkComponent = (JComponent) createLink.invoke(null, linkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // JBUI.Borders.emptyTop gives a scaled empty top border, separating the link from whatever
      // the form places above it.
      linkComponent.setBorder(JBUI.Borders.emptyTop(18));

      // The model field is read again and cast to CardModel, because the form factory takes a
      // CardModel argument.
      CardModel cardModel = (CardModel) ReflectionBridge.field(7687673353005307513L, key).get(this);
      Object[] formTextArgs = ReflectionBridge.args(messageKeyHigh, messageKeyLow,
                                                    decodeString(402778110 + (char) -9558, -402909180 - -(char) -5507, (int) key),
                                                    new Object[0]);
      Method formTextMessage = ReflectionBridge.method(7587513961715900512L, key);
      Object formText;
      try {
        formText = formTextMessage.invoke(null, formTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] formExtraTextArgs = ReflectionBridge.args(messageKeyHigh, messageKeyLow,
                                                         decodeString(402778110 + (char) -9551, 402778110 + (char) -7303, (int) key),
                                                         new Object[0]);
      Method formExtraTextMessage = ReflectionBridge.method(7587513961715900512L, key);
      Object formExtraText;
      try {
        formExtraText = formExtraTextMessage.invoke(null, formExtraTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The form receives the card model, the link, both texts, the split form key, and fixed
      // boolean and null options in the order the resolved method expects.
      Object[] formArgs = ReflectionBridge.args(cardModel, linkComponent, formText, formKeyHigh, true, formKeyLow, formExtraText,
                                                true, null, false);
      Method createForm = ReflectionBridge.method(7688501914013984181L, key);
      CentralScreenForm formComponent;
      try {
        // Invoked on this, so the form factory is an instance method of this panel or its
        // superclass.
        formComponent = (CentralScreenForm) createForm.invoke(this, formArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ConsentModel formListenerModel = (ConsentModel) ReflectionBridge.field(7687673353005307513L, key).get(this);
      // Subscribes to the model with a static field value as selector, a Boolean consumer and the
      // listener key; formComponent must exist before this point because the lambda captures it.
      Object[] formListenerArgs = ReflectionBridge.args(ReflectionBridge.field(7678453950851429915L, key).get(null),
                                                        (Consumer<Boolean>) value -> {
        try {
          // The lambda derives its keys from a fixed constant rather than from the enclosing key.
          long lambdaKey = 76924831596684L;
          long controlKey = lambdaKey ^ 0x4c15d369781fL;
          Object[] controlArgs = ReflectionBridge.args((int) (controlKey >>> 32), (int) (controlKey << 32 >>> 32));
          // Each Boolean pushed by the model first fetches a control from the form using the split
          // control key, then applies the value to that control.
          Method getControl = ReflectionBridge.method(148933967376932121L, lambdaKey);
          Object control;
          try {
            control = getControl.invoke(formComponent, controlArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          FormControl formControl = (FormControl) control;
          Object[] valueArgs = ReflectionBridge.args(value.booleanValue());
          Method applyValue = ReflectionBridge.method(154645937936724525L, lambdaKey);
          try {
            applyValue.invoke(formControl, valueArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          // A lambda cannot throw checked exceptions, so sneakyThrow lets them escape from the
          // consumer unchanged.
          throw sneakyThrow(thrown);
        }
      }, listenerKey);
      Method subscribeForm = ReflectionBridge.method(7660417514755145857L, key);
      try {
        subscribeForm.invoke(formListenerModel, formListenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ConsentModel buttonListenerModel = (ConsentModel) ReflectionBridge.field(7687673353005307513L, key).get(this);
      // The second subscription uses a different static selector and the same listener key; its
      // value directly sets whether the button is enabled.
      Object[] buttonListenerArgs = ReflectionBridge.args(ReflectionBridge.field(7678240954629272157L, key).get(null),
                                                          (Consumer<Boolean>) enabled -> button.setEnabled(enabled),
                                                          listenerKey);
      Method subscribeButton = ReflectionBridge.method(7660417514755145857L, key);
      try {
        subscribeButton.invoke(buttonListenerModel, buttonListenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Clicking the button invokes a model method with one derived key; the model is read through
      // a field id resolved with the lambda key, not the panel key.
      button.addActionListener(event -> {
        try {
          long lambdaKey = 106771001710631L;
          long actionKey = lambdaKey ^ 0xfc50e3589daL;
          ConsentModel actionModel = (ConsentModel) ReflectionBridge.field(1927319443579496054L, lambdaKey).get(this);
          Object[] actionArgs = ReflectionBridge.args(actionKey);
          Method action = ReflectionBridge.method(1913949064730018460L, lambdaKey);
          try {
            action.invoke(actionModel, actionArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });

      // The button is not placed in this layout; it is handed to a reflectively resolved method on
      // this panel together with its own key.
      Object[] registerArgs = ReflectionBridge.args(registerKey, button);
      Method registerButton = ReflectionBridge.method(7678406113591820322L, key);
      try {
        registerButton.invoke(this, registerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // All four blocks share the leading edge and stretch to the widest one horizontally.
      horizontalGroup.addComponent(htmlEditorPane)
        .addComponent(itemView)
        .addComponent(optionsPanel)
        .addComponent(formComponent);
      // Vertical order is header, a related gap, item view, 26 scaled pixels, options, 8 scaled
      // pixels, then the form; the final gap can grow to Short.MAX_VALUE so spare height collects
      // below the form.
      verticalGroup.addComponent(htmlEditorPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(itemView)
        .addGap(JBUI.scale(26))
        .addComponent(optionsPanel)
        .addGap(JBUI.scale(8))
        .addComponent(formComponent, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(0, 0, Short.MAX_VALUE);
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      // The layout is attached only after both groups are set, so the panel is never laid out with
      // an incomplete GroupLayout.
      contentPanel.setLayout(layout);
      return contentPanel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a bold title followed by one checkbox for each access role returned by the model,
   * stacked vertically.
   */
  @NotNull
  private JComponent createOptionsPanel(long key) {
    try {
      long panelKey = key ^ 0x69301b3c658dL;
      long messageKey = key ^ 0xcf1288d7d6aL;
      int messageKeyHigh = (int) (messageKey >>> 32);
      int messageKeyLow = (int) (messageKey << 32 >>> 32);
      long rolesKey = key ^ 0x57d9f5f57472L;
      Object[] panelArgs = ReflectionBridge.args(panelKey);
      Method createPanel = ReflectionBridge.method(1270361799032813839L, key);
      JBPanel contentPanel;
      try {
        contentPanel = (JBPanel) createPanel.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(contentPanel);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      // The title text comes from a message method called with the split message key and a
      // string-table entry, like the headers above.
      Object[] titleArgs = ReflectionBridge.args(messageKeyHigh, messageKeyLow,
                                                 decodeString(1876004910 + 10639, -1876004910 - 19740, (int) key),
                                                 new Object[0]);
      Method titleMessage = ReflectionBridge.method(1323825486169103219L, key);
      String title;
      try {
        title = (String) titleMessage.invoke(null, titleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel jbLabel = new JLabel(title);
      jbLabel.setFont(JBFont.regular().asBold());
      ConsentModel model = (ConsentModel) ReflectionBridge.field(1270989079899368810L, key).get(this);
      // Roles are requested from the model with a static field value and a derived key; the result
      // is treated as a Collection of AccessRole.
      Object[] rolesArgs = ReflectionBridge.args(ReflectionBridge.field(1269627811536968620L, key).get(null), rolesKey);
      Method getRoles = ReflectionBridge.method(1251918759812772247L, key);
      Object roles;
      try {
        roles = getRoles.invoke(model, rolesArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ContainerUtil.map keeps iteration order, so checkboxes appear in the order the model
      // returns roles; every checkbox gets the same derived key.
      List<JCheckBox> checkBoxes = ContainerUtil.map((Collection<AccessRole>) roles, accessRole -> {
        long lambdaKey = 1224766452236L;
        return createCheckBox(accessRole, lambdaKey ^ 0x7bccc6d41120L);
      });
      horizontalGroup.addComponent(jbLabel);
      for (JCheckBox checkBox : checkBoxes) {
        horizontalGroup.addComponent(checkBox);
      }
      // The label comes first and each checkbox follows a related gap; with no roles the panel
      // holds only the label.
      verticalGroup.addComponent(jbLabel);
      for (JCheckBox checkBox : checkBoxes) {
        verticalGroup.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
        verticalGroup.addComponent(checkBox);
      }
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);
      contentPanel.setLayout(layout);
      return contentPanel;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Creates a checkbox labelled with the role's name, pre-selected from the model's allowed roles,
   * that reports each toggle back to the model.
   */
  @NotNull
  private JCheckBox createCheckBox(@NotNull AccessRole role, long key) {
    try {
      long checkBoxKey = key ^ 0x25c50e8ae4dcL;
      long consentKey = key ^ 0xf148acb8465L;
      Object[] nameArgs = ReflectionBridge.noArgs();
      Method getName = ReflectionBridge.method(-2194704777273706047L, key);
      Object name;
      try {
        name = getName.invoke(role, nameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkBoxArgs = ReflectionBridge.args(name, checkBoxKey);
      Method newCheckBox = ReflectionBridge.method(-2194882798646621416L, key);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox) newCheckBox.invoke(null, checkBoxArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ConsentModel model = (ConsentModel) ReflectionBridge.field(-2183070334172553859L, key).get(this);
      Object[] consentArgs = ReflectionBridge.args(ReflectionBridge.field(-2194815019319185042L, key).get(null), consentKey);
      // The model returns a Set for a static selector and the consent key; a Boolean-returning
      // method of that set called with the role decides the initial check state.
      Method getAllowedRoles = ReflectionBridge.method(-2213257842969329280L, key);
      Set allowedRoles;
      try {
        allowedRoles = (Set) getAllowedRoles.invoke(model, consentArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] roleArgs = ReflectionBridge.args(role);
      Method checkRole = ReflectionBridge.method(-2094582615842642340L, key);
      boolean selected;
      try {
        selected = ((Boolean) checkRole.invoke(allowedRoles, roleArgs)).booleanValue();
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The initial state is set before the listener is added, so this call does not send a change
      // back to the model.
      checkBox.setSelected(selected);
      // isSelected is read when the action fires, after Swing has already toggled the box, so the
      // model receives the new state along with the role and a derived key.
      checkBox.addActionListener(event -> {
        try {
          long lambdaKey = 39224587918022L;
          long modifyKey = lambdaKey ^ 0x4356c104dfdL;
          ConsentModel actionModel = (ConsentModel) ReflectionBridge.field(1755968884869063831L, lambdaKey).get(this);
          Object[] modifyArgs = ReflectionBridge.args(role, checkBox.isSelected(), modifyKey);
          Method modifyConsent = ReflectionBridge.method(1760532820392405323L, lambdaKey);
          try {
            modifyConsent.invoke(actionModel, modifyArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      return checkBox;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Static: reads consent data from the given model using a static selector and a derived key,
   * then wraps it in a ConsentItemView built with the split view key.
   */
  @NotNull
  private static JComponent createItemView(long key, @NotNull ConsentModel item) {
    try {
      long dataKey = key ^ 0x69aa1d800f84L;
      long viewKey = key ^ 0xbe3f785c319L;
      int viewKeyHigh = (int) (viewKey >>> 32);
      int viewKeyLow = (int) (viewKey << 32 >>> 32);
      Object[] dataArgs = ReflectionBridge.args(ReflectionBridge.field(7666611583381838827L, key).get(null), dataKey);
      Method getData = ReflectionBridge.method(7685827111168035425L, key);
      Object data;
      try {
        data = getData.invoke(item, dataArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new ConsentItemView(viewKeyHigh, viewKeyLow, (ConsentData) data);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Decodes an entry of the encrypted string table once and caches it
  private static String decodeString(int id, int seed, int key) {
    // The id, the key and a constant are XORed and masked to 16 bits to form the table index,
    // which must fall within the 18 entries of both arrays or the lookup throws.
    int index = (id ^ key ^ 0xffffaa83) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      // The low byte of the entry's first char selects a shift value; cases cover 0 through 254,
      // so only 255 reaches the default.
      int shift = switch (chars[0] & 0xff) {
        case 0 -> 188;
        case 1 -> 253;
        case 2 -> 219;
        case 3 -> 2;
        case 4 -> 10;
        case 5 -> 107;
        case 6 -> 24;
        case 7 -> 198;
        case 8 -> 75;
        case 9 -> 137;
        case 10 -> 150;
        case 11 -> 83;
        case 12 -> 3;
        case 13 -> 4;
        case 14 -> 95;
        case 15 -> 47;
        case 16 -> 126;
        case 17 -> 214;
        case 18 -> 104;
        case 19 -> 57;
        case 20 -> 181;
        case 21 -> 243;
        case 22 -> 175;
        case 23 -> 87;
        case 24 -> 94;
        case 25 -> 25;
        case 26 -> 120;
        case 27 -> 212;
        case 28 -> 56;
        case 29 -> 207;
        case 30 -> 185;
        case 31 -> 241;
        case 32 -> 144;
        case 33 -> 52;
        case 34 -> 192;
        case 35 -> 12;
        case 36 -> 152;
        case 37 -> 71;
        case 38 -> 169;
        case 39 -> 222;
        case 40 -> 21;
        case 41 -> 39;
        case 42 -> 117;
        case 43 -> 49;
        case 44 -> 189;
        case 45 -> 6;
        case 46 -> 84;
        case 47 -> 135;
        case 48 -> 238;
        case 49 -> 53;
        case 50 -> 239;
        case 51 -> 248;
        case 52 -> 113;
        case 53 -> 102;
        case 54 -> 74;
        case 55 -> 154;
        case 56 -> 51;
        case 57 -> 63;
        case 58 -> 124;
        case 59 -> 58;
        case 60 -> 85;
        case 61 -> 139;
        case 62 -> 229;
        case 63 -> 89;
        case 64 -> 178;
        case 65 -> 231;
        case 66 -> 72;
        case 67 -> 22;
        case 68 -> 254;
        case 69 -> 217;
        case 70 -> 133;
        case 71 -> 151;
        case 72 -> 86;
        case 73 -> 116;
        case 74 -> 149;
        case 75 -> 33;
        case 76 -> 62;
        case 77 -> 23;
        case 78 -> 82;
        case 79 -> 233;
        case 80 -> 199;
        case 81 -> 65;
        case 82 -> 200;
        case 83 -> 244;
        case 84 -> 226;
        case 85 -> 193;
        case 86 -> 123;
        case 87 -> 106;
        case 88 -> 194;
        case 89 -> 88;
        case 90 -> 92;
        case 91 -> 90;
        case 92 -> 155;
        case 93 -> 44;
        case 94 -> 223;
        case 95 -> 79;
        case 96 -> 109;
        case 97 -> 187;
        case 98 -> 77;
        case 99 -> 29;
        case 100 -> 73;
        case 101 -> 8;
        case 102 -> 98;
        case 103 -> 246;
        case 104 -> 38;
        case 105 -> 69;
        case 106 -> 182;
        case 107 -> 42;
        case 108 -> 232;
        case 109 -> 34;
        case 110 -> 176;
        case 111 -> 236;
        case 112 -> 121;
        case 113 -> 40;
        case 114 -> 167;
        case 115 -> 179;
        case 116 -> 46;
        case 117 -> 159;
        case 118 -> 45;
        case 119 -> 43;
        case 120 -> 115;
        case 121 -> 234;
        case 122 -> 131;
        case 123 -> 103;
        case 124 -> 76;
        case 125 -> 41;
        case 126 -> 162;
        case 127 -> 119;
        case 128 -> 28;
        case 129 -> 183;
        case 130 -> 111;
        case 131 -> 11;
        case 132 -> 30;
        case 133 -> 216;
        case 134 -> 211;
        case 135 -> 218;
        case 136 -> 251;
        case 137 -> 13;
        case 138 -> 168;
        case 139 -> 143;
        case 140 -> 136;
        case 141 -> 78;
        case 142 -> 64;
        case 143 -> 156;
        case 144 -> 134;
        case 145 -> 1;
        case 146 -> 220;
        case 147 -> 240;
        case 148 -> 68;
        case 149 -> 37;
        case 150 -> 5;
        case 151 -> 55;
        case 152 -> 112;
        case 153 -> 130;
        case 154 -> 128;
        case 155 -> 221;
        case 156 -> 196;
        case 157 -> 48;
        case 158 -> 161;
        case 159 -> 14;
        case 160 -> 60;
        case 161 -> 17;
        case 162 -> 141;
        case 163 -> 170;
        case 164 -> 108;
        case 165 -> 70;
        case 166 -> 66;
        case 167 -> 201;
        case 168 -> 209;
        case 169 -> 54;
        case 170 -> 101;
        case 171 -> 172;
        case 172 -> 16;
        case 173 -> 26;
        case 174 -> 158;
        case 175 -> 228;
        case 176 -> 148;
        case 177 -> 122;
        case 178 -> 31;
        case 179 -> 59;
        case 180 -> 142;
        case 181 -> 100;
        case 182 -> 125;
        case 183 -> 160;
        case 184 -> 118;
        case 185 -> 252;
        case 186 -> 215;
        case 187 -> 91;
        case 188 -> 9;
        case 189 -> 255;
        case 190 -> 80;
        case 191 -> 173;
        case 192 -> 195;
        case 193 -> 237;
        case 194 -> 206;
        case 195 -> 171;
        case 196 -> 81;
        case 197 -> 165;
        case 198 -> 250;
        case 199 -> 163;
        case 200 -> 140;
        case 201 -> 202;
        case 202 -> 105;
        case 203 -> 129;
        case 204 -> 18;
        case 205 -> 210;
        case 206 -> 127;
        case 207 -> 32;
        case 208 -> 61;
        case 209 -> 0;
        case 210 -> 191;
        case 211 -> 147;
        case 212 -> 7;
        case 213 -> 245;
        case 214 -> 145;
        case 215 -> 146;
        case 216 -> 166;
        case 217 -> 184;
        case 218 -> 225;
        case 219 -> 249;
        case 220 -> 164;
        case 221 -> 153;
        case 222 -> 96;
        case 223 -> 93;
        case 224 -> 114;
        case 225 -> 224;
        case 226 -> 177;
        case 227 -> 197;
        case 228 -> 15;
        case 229 -> 208;
        case 230 -> 27;
        case 231 -> 213;
        case 232 -> 227;
        case 233 -> 203;
        case 234 -> 247;
        case 235 -> 157;
        case 236 -> 205;
        case 237 -> 138;
        case 238 -> 99;
        case 239 -> 174;
        case 240 -> 235;
        case 241 -> 36;
        case 242 -> 132;
        case 243 -> 97;
        case 244 -> 20;
        case 245 -> 35;
        case 246 -> 67;
        case 247 -> 242;
        case 248 -> 19;
        case 249 -> 186;
        case 250 -> 180;
        case 251 -> 230;
        case 252 -> 204;
        case 253 -> 190;
        case 254 -> 50;
        default -> 110;
      };
      // Two starting keys come from the low and second bytes of seed XOR key, each minus the shift
      // and wrapped into 0..255, e.g. low byte 5 with shift 10 gives -5, then 251.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys; after each char is XORed, its key is
      // rotated right by 3 within a byte and XORed with the result, e.g. 1 rotates to 32, so each
      // output depends on the earlier chars at the same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The result is interned and cached, so later calls for the same index skip decoding and
      // return the same instance.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * Generic erasure makes the cast unchecked, so the original Throwable is thrown without a throws
   * clause; the RuntimeException return type only lets callers write throw sneakyThrow(...), and
   * the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the raw entries built by the static initializer; decodedStrings has the same size and
   * fills lazily per index.
   */
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    // Reads length-prefixed parts from a source string: the char at the current position gives the
    // next part's length, the position moves past it, and that many chars are taken as the part.
    String[] strings = new String[18];
    int count = 0;
    String source = "";
    int sourceLength = ""
      .length();
    char partLength = '\u001f';
    int position = -1;
    outer:
    while (true) {
      // Each part's chars are XORed with salt XOR a mask that cycles over seven values by index,
      // e.g. with salt 12 the char at index 8 uses mask 123 and is XORed with 119.
      int salt = 12;
      position++;
      String part = source.substring(position, position + partLength);
      int mode = -1;
      while (true) {
        int currentMode = mode;
        char[] chars = part.toCharArray();
        int length = chars.length;
        int index = 0;
        boolean checkEnd = length > 1;
        while (true) {
          if (checkEnd) {
            if (length <= index) {
              // Parts are interned and stored in order, so each table index corresponds to a fixed
              // position across the two sources.
              String decoded = new String(chars).intern();
              // The first source is read in mode -1 and continues with the next part until it runs
              // out; then the second source is loaded with salt 13 and mode 0, and exhausting that
              // one ends the loop.
              switch (currentMode) {
                case 0:
                  strings[count++] = decoded;
                  if ((position += partLength) < sourceLength) {
                    partLength = source.charAt(position);
                    break;
                  }
                  break outer;
                default:
                  strings[count++] = decoded;
                  if ((position += partLength) < sourceLength) {
                    partLength = source.charAt(position);
                    continue outer;
                  }
                  source = "";
                  sourceLength = ""
                    .length();
                  partLength = '\u0015';
                  position = -1;
                  break;
              }
              salt = 13;
              position++;
              part = source.substring(position, position + partLength);
              mode = 0;
              break;
            }
            checkEnd = false;
            continue;
          }
          int mask = switch (index % 7) {
            case 0 -> 125;
            case 1 -> 123;
            case 2 -> 7;
            case 3 -> 67;
            case 4 -> 37;
            case 5 -> 112;
            default -> 102;
          };
          chars[index] = (char) (chars[index] ^ (salt ^ mask));
          index++;
          checkEnd = true;
        }
      }
    }
    // The assignments come after the loop, so both final arrays are set exactly once, and the
    // cache starts empty with the same 18 slots.
    encodedStrings = strings;
    decodedStrings = new String[18];
  }
}
