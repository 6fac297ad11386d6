/*
 * Builds a Swing dialog on IntelliJ's DialogWrapper in which nearly every step runs through
 * methods and fields that ReflectionBridge finds at run time from a numeric id paired with a long
 * key. Each method derives its sub-keys by XOR-ing that key with constants, and often splits a
 * sub-key into two int halves so the receiving method gets it as separate arguments. The
 * constructor sets the three final fields and the title, and init then hooks updateOkButton to
 * OK-button state changes before hiding the cancel button. The OK, cancel and refresh paths all
 * hand an exit code plus key halves to a reflective call with handleClose's argument shape, and
 * handleClose runs optional notify and release steps before close. Display strings come from
 * decryptString, which decodes each entry once and caches it.
 */
package com.intellij.ide.api;

import com.intellij.ide.remote.LicenseActions;
import com.intellij.ide.cwm.ui.StatusPanel;
import com.intellij.ide.remote.model.ConnectionInfo;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.ui.components.JBBox;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RemoteAccessDialog extends DialogWrapper {

  /**
   * Set once in the constructor; the constructor also passes it to ConnectionHandle, and
   * handleClose and updateOkButton read a ResourceProvider back through reflective field lookups.
   */
  private final ResourceProvider session;

  private final ConnectionController controller;

  private final LicenseActions owner;

  /**
   * Builds the default ConnectionHandle from the same session and a key derived from
   * handshakeWithSubclass, then delegates with a second derived key, so the two constructors never
   * pass the same raw key along.
   */
  RemoteAccessDialog(
    LicenseActions owner,
    ResourceProvider session,
    long handshakeWithSubclass
  ) {
    this(
      owner,
      session,
      new ConnectionHandle(
        session,
        handshakeWithSubclass ^ 0x2B63A43D181DL
      ),
      handshakeWithSubclass ^ 0x4AE635F2295CL
    );
  }

  /**
   * Because every step sits inside one try and the catch always throws, the final fields are
   * definitely assigned on the only path that completes normally.
   */
  RemoteAccessDialog(
    LicenseActions remoteAccessWidget,
    ResourceProvider session,
    ConnectionController controller,
    long handshakeWithSubclass
  ) {
    super(true);

    // Each sub-key is split into high and low ints: for example 0x0000000100000002 gives high 1
    // and low 2, and (int) (k << 32 >>> 32) keeps only the low 32 bits.
    long checkKey = handshakeWithSubclass ^ 0x6D53D0D2DF86L;
    int checkKeyHigh = (int) (checkKey >>> 32);
    int checkKeyLow = (int) (checkKey << 32 >>> 32);
    long titleKey = handshakeWithSubclass ^ 0x48057806DBF5L;
    int titleKeyHigh = (int) (titleKey >>> 32);
    int titleKeyLow = (int) (titleKey << 32 >>> 32);

    try {
      Object[] arguments = ReflectionBridge.args(
        checkKeyHigh,
        checkKeyLow
      );
      Method method = ReflectionBridge.findMethod(
        -5417688635105474495L,
        handshakeWithSubclass
      );
      // A static reflective call with the check-key halves returns the object whose Boolean method
      // chooses between the two titles below.
      Object titleSource = invoke(method, null, arguments);

      arguments = ReflectionBridge.emptyArgs();
      method = ReflectionBridge.findMethod(
        -5204340657799388162L,
        handshakeWithSubclass
      );
      boolean primaryTitle = (Boolean) invoke(method, titleSource, arguments);

      String dialogTitle;
      // Both branches call the same static lookup with the title-key halves, an empty argument
      // array and a decrypted string id; the ids differ by one, so each branch reads its own
      // cached entry.
      if (primaryTitle) {
        arguments = ReflectionBridge.args(
          titleKeyHigh,
          titleKeyLow,
          decryptString(-1062846630 - 17724, 1062846630 + (char) -30525, (int) handshakeWithSubclass),
          new Object[0]
        );
        method = ReflectionBridge.findMethod(
          -5422218844766962196L,
          handshakeWithSubclass
        );
        dialogTitle = (String) invoke(method, null, arguments);
      } else {
        arguments = ReflectionBridge.args(
          titleKeyHigh,
          titleKeyLow,
          decryptString(-1062846630 - 17723, -1062846630 - 23540, (int) handshakeWithSubclass),
          new Object[0]
        );
        method = ReflectionBridge.findMethod(
          -5422218844766962196L,
          handshakeWithSubclass
        );
        dialogTitle = (String) invoke(method, null, arguments);
      }

      setTitle(dialogTitle);

      owner = remoteAccessWidget;
      this.session = session;
      this.controller = controller;

      // The cancel action is disabled before the final reflective call, so it cannot fire while
      // the dialog is still being built.
      getCancelAction()
        .setEnabled(false);

      // This no-argument method runs on this instance last, after the title and the fields are
      // set, so anything it reaches sees them assigned.
      arguments = ReflectionBridge.emptyArgs();
      method = ReflectionBridge.findMethod(
        -5204436805066914843L,
        handshakeWithSubclass
      );
      invoke(method, this, arguments);
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * super.init() runs first because the dialog's buttons only exist after DialogWrapper has built
   * its panels; getButton for the cancel action relies on that.
   */
  @Override
  protected void init() {
    try {
      long key = 84511364651002L;
      long listenerKey = key ^ 0x6775fd08e2b6L;

      super.init();

      Object target = ReflectionBridge.findField(
        -7666463649706606902L,
        key
      ).get(
        this
      );

      // Registers updateOkButton as a Consumer<Boolean> on the object read from this, together
      // with a static field value and listenerKey, so later Boolean changes rename the OK button.
      Object[] arguments = ReflectionBridge.args(
        ReflectionBridge.findField(
          -7665288689988599936L,
          key
        ).get(
          null
        ),
        (Consumer<Boolean>) this::updateOkButton,
        listenerKey
      );
      Method method = ReflectionBridge.findMethod(
        -7665896087893655725L,
        key
      );
      invoke(method, target, arguments);

      // The cancel action is already disabled in the constructor; hiding its button also removes
      // it from the layout.
      getButton(
        getCancelAction()
      ).setVisible(false);
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * The static reflective call gets a derived key and a field of this, and it runs before
   * super.show(), so its effect is in place before the dialog appears.
   */
  @Override
  public void show() {
    try {
      long key = 84569314849740L;

      Object[] arguments = ReflectionBridge.args(
        key ^ 0xc260e1e39b1L,
        ReflectionBridge.findField(
          8191878657353026224L,
          key
        ).get(
          this
        )
      );
      Method method = ReflectionBridge.findMethod(
        8190321955021254337L,
        key
      );
      invoke(method, null, arguments);

      super.show();
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * The caller supplies the key; it is used both to find the field and method and, XOR-ed, as
   * lookupKey. The reflective result is unboxed, so a null result would surface as a
   * NullPointerException.
   */
  public boolean checkPermission(long permission) {
    try {
      long lookupKey = permission ^ 0x55C669F169F0L;

      Object target = ReflectionBridge.findField(
        925581198615275401L,
        permission
      ).get(
        this
      );
      Object[] arguments = ReflectionBridge.args(
        ReflectionBridge.findField(
          926615981384296131L,
          permission
        ).get(
          null
        ),
        lookupKey
      );
      Method method = ReflectionBridge.findMethod(
        927098743705938965L,
        permission
      );
      return (Boolean) invoke(method, target, arguments);
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Returning null leaves the content pane without DialogWrapper's default border.
   */
  @Override
  @Nullable
  protected Border createContentPaneBorder() {
    return null;
  }

  /**
   * Does not call super; exit code 1 and the two halves of closeKey go to a reflective method on
   * this that takes arguments shaped like handleClose's (exitCode, reason, timeout).
   */
  @Override
  public void doCancelAction() {
    try {
      long key = 21403373169696L;
      long closeKey = key ^ 0x3F58D9C57DBDL;

      Object[] arguments = ReflectionBridge.args(
        1,
        (int) (closeKey >>> 32),
        (int) (closeKey << 32 >>> 32)
      );
      Method method = ReflectionBridge.findMethod(
        7946573381560797635L,
        key
      );
      invoke(method, this, arguments);
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Same route as doCancelAction but with exit code 0, which matches DialogWrapper's OK exit code,
   * and a different closeKey.
   */
  @Override
  protected void doOKAction() {
    try {
      long key = 7646345522927L;
      long closeKey = key ^ 0x2ADBC8047F72L;

      Object[] arguments = ReflectionBridge.args(
        0,
        (int) (closeKey >>> 32),
        (int) (closeKey << 32 >>> 32)
      );
      Method method = ReflectionBridge.findMethod(
        7820768897740606220L,
        key
      );
      invoke(method, this, arguments);
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Takes DialogWrapper's default button panel and, on the path where
   * NotificationUtil.getStrings() returns null, rebuilds it with a ButtonPanel and a horizontal
   * box holding one reflectively created component, a 20-pixel strut and the right-hand buttons.
   */
  @Override
  @NotNull
  protected JPanel createSouthPanel(
    @NotNull List<? extends JButton> leftButtons,
    @NotNull List<? extends JButton> rightButtons,
    boolean hasHelpAction
  ) {
    try {
      long key = 59450979987639L;
      long componentKey = key ^ 0x7945F95F9BE8L;
      long buttonPanelKey = key ^ 0x14B27B3854E4L;

      String[] strings = NotificationUtil.getStrings();

      JPanel panel = super.createSouthPanel(
        leftButtons,
        rightButtons,
        hasHelpAction
      );

      JBBox buttons = JBBox.createHorizontalBox();

      Object[] arguments = ReflectionBridge.args(
        componentKey
      );
      Method method = ReflectionBridge.findMethod(
        3663358983970852819L,
        key
      );
      // The first entry in the box comes from a reflective call on this with componentKey.
      JComponent component = (JComponent) invoke(method, this, arguments);

      buttons.add(
        component
      );

      buttons.add(
        Box.createHorizontalStrut(
          20
        )
      );

      arguments = ReflectionBridge.emptyArgs();
      method = ReflectionBridge.findMethod(
        3594276650674571273L,
        key
      );
      // The iterator over rightButtons is obtained and advanced only through reflective calls; the
      // Boolean result of one decides whether another JButton is fetched.
      Iterator iterator = (Iterator) invoke(method, rightButtons, arguments);

      while (true) {
        arguments = ReflectionBridge.emptyArgs();
        method = ReflectionBridge.findMethod(
          3594632533228742125L,
          key
        );
        boolean hasNext = (Boolean) invoke(method, iterator, arguments);

        if (hasNext) {
          arguments = ReflectionBridge.emptyArgs();
          method = ReflectionBridge.findMethod(
            3594693148278160925L,
            key
          );
          JButton button = (JButton) invoke(method, iterator, arguments);

          buttons.add(
            button
          );

          // When getStrings() returns non-null, the loop stops after the first button and the
          // panel returned is the one super built, not the rearranged one.
          if (strings != null) {
            break;
          }
          continue;
        }

        // Reached once the buttons are exhausted: the default contents are removed and replaced by
        // the ButtonPanel and the box, each placed with a constraint string from decryptString.
        panel.removeAll();

        // ButtonPanel receives a LicenseActions read back from a field of this plus
        // buttonPanelKey.
        panel.add(
          new ButtonPanel(
            (LicenseActions) ReflectionBridge.findField(
              3663191364421507463L,
              key
            ).get(
              this
            ),
            buttonPanelKey
          ),
          decryptString(42728820 - 32357, 42728820 - (char) -26736, (int) key)
        );

        panel.add(
          buttons,
          decryptString(42728820 - 32358, 42728820 - (char) -20884, (int) key)
        );

        // removeAll does not touch the panel's border, so the default border is set again
        // explicitly.
        panel.setBorder(
          createDefaultBorder()
        );
        break;
      }

      return panel;
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Delegates the whole center panel to a static reflective factory that gets three fields of this
   * and the two halves of panelKey; the result is cast to JPanel.
   */
  @Override
  @Nullable
  protected JComponent createCenterPanel() {
    try {
      long key = 97216433248076L;
      long panelKey = key ^ 0x72681481201AL;

      Object[] arguments = ReflectionBridge.args(
        ReflectionBridge.findField(
          6137609540254580348L,
          key
        ).get(
          this
        ),
        (int) (panelKey >>> 32),
        (int) (panelKey << 32 >>> 32),
        ReflectionBridge.findField(
          6138250969506491952L,
          key
        ).get(
          this
        ),
        ReflectionBridge.findField(
          6137062676043639355L,
          key
        ).get(
          this
        )
      );
      Method method = ReflectionBridge.findMethod(
        6137272038644768946L,
        key
      );
      return (JPanel) invoke(method, null, arguments);
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Builds a StatusPanel in four reflective steps: a DialogHost from a field of this, a
   * refresh-task supplier registered on that host, the StatusPanel made from the host, and
   * updateInfo registered on the panel as a Runnable.
   */
  private JComponent createTreePanel(
    long connectionID
  ) {
    try {
      long hostKey = connectionID ^ 0x3A929E0FCC16L;
      long refreshKey = connectionID ^ 0x115C5CC5BED2L;
      long panelKey = connectionID ^ 0x3127B624D464L;
      long listenerKey = connectionID ^ 0x4F45B4D397CFL;

      Object target = ReflectionBridge.findField(
        -6251492820507377041L,
        connectionID
      ).get(
        this
      );
      Object[] arguments = ReflectionBridge.args(
        ReflectionBridge.findField(
          -6252511895869542369L,
          connectionID
        ).get(
          null
        ),
        hostKey
      );
      Method method = ReflectionBridge.findMethod(
        -6252165949257741837L,
        connectionID
      );
      DialogHost dialog = (DialogHost) invoke(method, target, arguments);

      // The supplier hands out createRefreshTask, so the host receives a Runnable that calls
      // refresh only when it asks for one.
      arguments = ReflectionBridge.args(
        refreshKey,
        ReflectionBridge.findField(
          -6252838984174898347L,
          connectionID
        ).get(
          null
        ),
        (Supplier<Runnable>) this::createRefreshTask
      );
      method = ReflectionBridge.findMethod(
        -6252920861115894110L,
        connectionID
      );
      invoke(method, dialog, arguments);

      arguments = ReflectionBridge.args(
        panelKey,
        dialog
      );
      method = ReflectionBridge.findMethod(
        -6252750000065311674L,
        connectionID
      );
      StatusPanel statusPanel = (StatusPanel) invoke(method, null, arguments);

      arguments = ReflectionBridge.args(
        (Runnable) this::updateInfo,
        listenerKey
      );
      method = ReflectionBridge.findMethod(
        -6252773872300956742L,
        connectionID
      );
      invoke(method, statusPanel, arguments);

      return statusPanel;
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * reason and timeout are recombined into one long key: for reason 1 and timeout 2 the key is
   * 0x0000000100000002, the inverse of the split done by doOKAction, doCancelAction and refresh.
   */
  private void handleClose(
    int exitCode,
    int reason,
    int timeout
  ) {
    try {
      long key = (long) reason << 32 | (long) timeout << 32 >>> 32;
      long stateKey = key ^ 0x59EAE06A76D4L;
      long checkKey = key ^ 0x35BD8C9CF272L;
      long providerKey = key ^ 0x4737BC388944L;
      long notifyKey = key ^ 0x198A354D8417L;
      long updateKey = key ^ 0x2B232F16F893L;
      long releaseKey = key ^ 0x37D40D43625CL;

      // notifyEnded and release start true, and they stay true when getStrings() returns non-null,
      // since the whole block below is skipped.
      String[] strings = NotificationUtil.getStrings();

      boolean notifyEnded = true;
      boolean release = true;

      if (strings == null) {
        Object holder = ReflectionBridge.findField(
          1440130566319339693L,
          key
        ).get(
          this
        );
        Object[] arguments = ReflectionBridge.args(
          ReflectionBridge.findField(
            1438913824102513127L,
            key
          ).get(
            null
          ),
          stateKey
        );
        Method method = ReflectionBridge.findMethod(
          1439387481145783089L,
          key
        );

        // The Boolean from the holder, read with a static field and stateKey, gates the extra
        // checks; when it is true the method goes straight to notify, release and close.
        if (!((Boolean) invoke(method, holder, arguments))) {
          arguments = ReflectionBridge.args(
            checkKey,
            ReflectionBridge.findField(
              1440596598679202017L,
              key
            ).get(
              this
            ),
            getRootPane()
          );
          method = ReflectionBridge.findMethod(
            1439414858474815574L,
            key
          );
          // A false result from this static check, which gets the session field and the root pane,
          // returns early, so the dialog stays open and neither notify nor release runs.
          if (!((Boolean) invoke(method, null, arguments))) {
            return;
          }

          ResourceProvider provider = (ResourceProvider)
            ReflectionBridge.findField(
              1440596598679202017L,
              key
            ).get(
              this
            );
          Object detail = null;
          boolean ended = false;

          // Only a positive reason, the high half of the key, asks the provider whether it has
          // ended; with reason 0 or less, ended stays false and detail stays null.
          if (reason > 0) {
            arguments = ReflectionBridge.args(
              providerKey
            );
            method = ReflectionBridge.findMethod(
              1441127574198055383L,
              key
            );
            ended = (Boolean) invoke(method, provider, arguments);

            // When the provider reports not ended, the session field is read again and detail is
            // taken from a static field, so the update below gets that value instead of null.
            if (!ended) {
              provider = (ResourceProvider)
                ReflectionBridge.findField(
                  1440596598679202017L,
                  key
                ).get(
                  this
                );
              detail = ReflectionBridge.findField(
                1427507710160575220L,
                key
              ).get(
                null
              );
            }
          }

          // Worked case: holder false, check true, reason 0 gives ended false and detail null, so
          // the update runs, notifyEnded becomes false and release is true only if timeout is 0 or
          // less; timeout 5 then closes with neither notify nor release.
          if (!ended) {
            arguments = ReflectionBridge.args(
              updateKey,
              provider,
              detail
            );
            method = ReflectionBridge.findMethod(
              1439306782446415856L,
              key
            );
            invoke(method, null, arguments);

            notifyEnded = false;
            release = timeout <= 0;
          }
        }
      }

      // The holder method id is the same as in the first check, but with a different static
      // argument its result is treated as a ConnectionInfo and passed on with the session, a
      // static group value and notifyKey.
      if (notifyEnded) {
        Object sessionValue = ReflectionBridge.findField(
          1440596598679202017L,
          key
        ).get(
          this
        );
        Object group = ReflectionBridge.findField(
          1427507710160575220L,
          key
        ).get(
          null
        );
        Object holder = ReflectionBridge.findField(
          1440130566319339693L,
          key
        ).get(
          this
        );
        Object[] arguments = ReflectionBridge.args(
          ReflectionBridge.findField(
            1439038981040495110L,
            key
          ).get(
            null
          ),
          stateKey
        );
        Method method = ReflectionBridge.findMethod(
          1439387481145783089L,
          key
        );
        Object info = invoke(method, holder, arguments);

        arguments = ReflectionBridge.args(
          sessionValue,
          notifyKey,
          group,
          (ConnectionInfo) info
        );
        method = ReflectionBridge.findMethod(
          1439242287413551687L,
          key
        );
        invoke(method, null, arguments);
      }

      // The static release call gets releaseKey and the session field read back from this.
      if (release) {
        Object[] arguments = ReflectionBridge.args(
          releaseKey,
          ReflectionBridge.findField(
            1440596598679202017L,
            key
          ).get(
            this
          )
        );
        Method method = ReflectionBridge.findMethod(
          1440836788004554229L,
          key
        );
        invoke(method, null, arguments);
      }

      // Every path that gets past the early return ends here, so the exit code reaches
      // DialogWrapper whether or not the notify and release steps ran.
      close(
        exitCode
      );
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Rebuilds one piece of displayed information: a static handler, a static shared value and a
   * value computed from a field of this and the text-key halves are combined in one call on the
   * handler.
   */
  private void updateInfo() {
    try {
      long key = 37062181861343L;
      long handlerKey = key ^ 0x4A8AC51D1965L;
      long textKey = key ^ 0x50DBCF597B02L;
      int textKeyHigh = (int) (textKey >>> 32);
      int textKeyLow = (int) (textKey << 32 >>> 32);
      long updateKey = key ^ 0x7590DDAD834L;
      int updateKeyHigh = (int) (updateKey >>> 32);
      int updateKeyLow = (int) (updateKey << 32 >>> 32);

      Object[] arguments = ReflectionBridge.args(
        handlerKey
      );
      Method method = ReflectionBridge.findMethod(
        3925352543066986357L,
        key
      );
      Object handler = invoke(method, null, arguments);

      Object sharedValue = ReflectionBridge.findField(
        3858893460880669878L,
        key
      ).get(
        null
      );

      arguments = ReflectionBridge.args(
        textKeyHigh,
        textKeyLow,
        ReflectionBridge.findField(
          3872623456478256879L,
          key
        ).get(
          this
        )
      );
      method = ReflectionBridge.findMethod(
        3872094467400373960L,
        key
      );
      Object computed = invoke(method, null, arguments);

      // The update-key halves wrap the two values, with the high half first and the low half last,
      // in the order this reflective method expects.
      arguments = ReflectionBridge.args(
        updateKeyHigh,
        sharedValue,
        computed,
        updateKeyLow
      );
      method = ReflectionBridge.findMethod(
        3872179944442462052L,
        key
      );
      invoke(method, handler, arguments);
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Each call returns a new method reference; nothing runs until the caller invokes the returned
   * Runnable.
   */
  private Runnable createRefreshTask() {
    return this::refresh;
  }

  /**
   * Follows the same route as doOKAction, exit code 0 with closeKey halves, so running the refresh
   * task ends the dialog the way OK does.
   */
  private void refresh() {
    try {
      long key = 35885700024665L;
      long closeKey = key ^ 0xC8CCFD618C4L;

      Object[] arguments = ReflectionBridge.args(
        0,
        (int) (closeKey >>> 32),
        (int) (closeKey << 32 >>> 32)
      );
      Method method = ReflectionBridge.findMethod(
        810319966331137210L,
        key
      );
      invoke(method, this, arguments);
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * connected is unboxed into useDefaultText, so a null value would throw a NullPointerException
   * before any lookup.
   */
  private void updateOkButton(
    Boolean connected
  ) {
    try {
      long key = 9219473839704L;
      long checkKey = key ^ 0x637AAAFF0E81L;
      long defaultTextKey = key ^ 0x268F2BD5F809L;
      int defaultTextKeyHigh = (int) (defaultTextKey >>> 32);
      int defaultTextKeyLow = (int) (defaultTextKey << 32 >>> 32);
      long providerTextKey = key ^ 0x3C504C59D3CCL;
      int providerTextKeyHigh = (int) (providerTextKey >>> 32);
      int providerTextKeyLow = (int) (providerTextKey << 32 >>> 32);

      String[] strings = NotificationUtil.getStrings();
      String buttonName;

      boolean useDefaultText = connected;
      // When getStrings() returns null and connected is false, the provider is asked with checkKey
      // and its answer replaces connected; otherwise connected alone decides.
      if (strings == null && !useDefaultText) {
        ResourceProvider provider = (ResourceProvider)
          ReflectionBridge.findField(
            -7765574974803316956L,
            key
          ).get(
            this
          );
        Object[] arguments = ReflectionBridge.args(
          checkKey
        );
        Method method = ReflectionBridge.findMethod(
          -7765668478914136558L,
          key
        );
        useDefaultText = (Boolean) invoke(method, provider, arguments);
      }

      // True leads to a decrypted message key with the default-text halves; false asks a static
      // method for text built from the provider and the provider-text halves.
      if (useDefaultText) {
        Object[] arguments = ReflectionBridge.args(
          defaultTextKeyHigh,
          defaultTextKeyLow,
          decryptString(-1820955510 - -27996, -1820955510 - -5920, (int) key),
          new Object[0]
        );
        Method method = ReflectionBridge.findMethod(
          -7549152029119128048L,
          key
        );
        buttonName = (String) invoke(method, null, arguments);
      } else {
        ResourceProvider provider = (ResourceProvider)
          ReflectionBridge.findField(
            -7765574974803316956L,
            key
          ).get(
            this
          );
        Object[] arguments = ReflectionBridge.args(
          provider,
          providerTextKeyHigh,
          providerTextKeyLow
        );
        Method method = ReflectionBridge.findMethod(
          -7765744468539285550L,
          key
        );
        buttonName = (String) invoke(method, null, arguments);
      }

      setOKButtonText(
        buttonName
      );
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  // Calls the method and rethrows whatever the invoked method itself threw.
  private static Object invoke(
    Method method,
    Object target,
    Object[] arguments
  ) throws Throwable {
    // Only InvocationTargetException is unwrapped; access and argument errors from Method.invoke
    // propagate unchanged.
    try {
      return method.invoke(target, arguments);
    } catch (InvocationTargetException e) {
      // Throwing the target exception means callers see the exception the invoked method threw,
      // not the reflection wrapper.
      throw e.getTargetException();
    }
  }

  // Decodes an entry of encryptedStrings once and caches it in decodedStrings.
  private static String decryptString(
    int id,
    int salt,
    int key
  ) {
    // The id is XOR-ed with the caller's key and a constant and masked to 16 bits; callers pass
    // (int) of their own long key, so the same id with a different key selects a different entry.
    int index = (id ^ key ^ 0x4fba) & 0xffff;
    // Decoding happens only on a cache miss; later calls with the same index return the interned
    // string stored below.
    if (decodedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      // The low byte of the first encoded char selects one of 256 shift values; 0 to 254 have
      // their own cases and 255 falls to the default.
      int shift = switch (chars[0] & 0xff) {
        case 0 -> 115;
        case 1 -> 77;
        case 2 -> 18;
        case 3 -> 39;
        case 4 -> 209;
        case 5 -> 217;
        case 6 -> 193;
        case 7 -> 125;
        case 8 -> 34;
        case 9 -> 130;
        case 10 -> 155;
        case 11 -> 83;
        case 12 -> 177;
        case 13 -> 7;
        case 14 -> 28;
        case 15 -> 126;
        case 16 -> 65;
        case 17 -> 166;
        case 18 -> 133;
        case 19 -> 96;
        case 20 -> 210;
        case 21 -> 225;
        case 22 -> 249;
        case 23 -> 244;
        case 24 -> 145;
        case 25 -> 44;
        case 26 -> 105;
        case 27 -> 194;
        case 28 -> 228;
        case 29 -> 9;
        case 30 -> 167;
        case 31 -> 154;
        case 32 -> 58;
        case 33 -> 198;
        case 34 -> 156;
        case 35 -> 59;
        case 36 -> 42;
        case 37 -> 101;
        case 38 -> 119;
        case 39 -> 204;
        case 40 -> 141;
        case 41 -> 19;
        case 42 -> 151;
        case 43 -> 139;
        case 44 -> 29;
        case 45 -> 147;
        case 46 -> 185;
        case 47 -> 227;
        case 48 -> 200;
        case 49 -> 6;
        case 50 -> 238;
        case 51 -> 131;
        case 52 -> 221;
        case 53 -> 215;
        case 54 -> 135;
        case 55 -> 112;
        case 56 -> 75;
        case 57 -> 251;
        case 58 -> 64;
        case 59 -> 73;
        case 60 -> 89;
        case 61 -> 69;
        case 62 -> 124;
        case 63 -> 173;
        case 64 -> 23;
        case 65 -> 15;
        case 66 -> 26;
        case 67 -> 13;
        case 68 -> 237;
        case 69 -> 164;
        case 70 -> 171;
        case 71 -> 71;
        case 72 -> 93;
        case 73 -> 113;
        case 74 -> 76;
        case 75 -> 2;
        case 76 -> 196;
        case 77 -> 180;
        case 78 -> 163;
        case 79 -> 232;
        case 80 -> 40;
        case 81 -> 213;
        case 82 -> 14;
        case 83 -> 137;
        case 84 -> 8;
        case 85 -> 165;
        case 86 -> 176;
        case 87 -> 37;
        case 88 -> 229;
        case 89 -> 27;
        case 90 -> 243;
        case 91 -> 223;
        case 92 -> 241;
        case 93 -> 60;
        case 94 -> 162;
        case 95 -> 53;
        case 96 -> 226;
        case 97 -> 21;
        case 98 -> 17;
        case 99 -> 104;
        case 100 -> 109;
        case 101 -> 78;
        case 102 -> 234;
        case 103 -> 160;
        case 104 -> 189;
        case 105 -> 199;
        case 106 -> 218;
        case 107 -> 169;
        case 108 -> 61;
        case 109 -> 207;
        case 110 -> 127;
        case 111 -> 224;
        case 112 -> 216;
        case 113 -> 161;
        case 114 -> 5;
        case 115 -> 242;
        case 116 -> 95;
        case 117 -> 74;
        case 118 -> 82;
        case 119 -> 143;
        case 120 -> 25;
        case 121 -> 70;
        case 122 -> 103;
        case 123 -> 183;
        case 124 -> 52;
        case 125 -> 168;
        case 126 -> 99;
        case 127 -> 87;
        case 128 -> 201;
        case 129 -> 191;
        case 130 -> 246;
        case 131 -> 54;
        case 132 -> 107;
        case 133 -> 102;
        case 134 -> 148;
        case 135 -> 114;
        case 136 -> 32;
        case 137 -> 222;
        case 138 -> 197;
        case 139 -> 240;
        case 140 -> 134;
        case 141 -> 94;
        case 142 -> 88;
        case 143 -> 85;
        case 144 -> 116;
        case 145 -> 192;
        case 146 -> 98;
        case 147 -> 50;
        case 148 -> 118;
        case 149 -> 48;
        case 150 -> 250;
        case 151 -> 10;
        case 152 -> 56;
        case 153 -> 253;
        case 154 -> 172;
        case 155 -> 36;
        case 156 -> 68;
        case 157 -> 195;
        case 158 -> 79;
        case 159 -> 153;
        case 160 -> 41;
        case 161 -> 230;
        case 162 -> 30;
        case 163 -> 121;
        case 164 -> 142;
        case 165 -> 84;
        case 166 -> 136;
        case 167 -> 255;
        case 168 -> 35;
        case 169 -> 157;
        case 170 -> 45;
        case 171 -> 31;
        case 172 -> 138;
        case 173 -> 150;
        case 174 -> 208;
        case 175 -> 91;
        case 176 -> 80;
        case 177 -> 117;
        case 178 -> 47;
        case 179 -> 108;
        case 180 -> 55;
        case 181 -> 247;
        case 182 -> 97;
        case 183 -> 24;
        case 184 -> 22;
        case 185 -> 90;
        case 186 -> 252;
        case 187 -> 212;
        case 188 -> 51;
        case 189 -> 16;
        case 190 -> 159;
        case 191 -> 248;
        case 192 -> 4;
        case 193 -> 239;
        case 194 -> 43;
        case 195 -> 110;
        case 196 -> 245;
        case 197 -> 190;
        case 198 -> 205;
        case 199 -> 202;
        case 200 -> 178;
        case 201 -> 66;
        case 202 -> 33;
        case 203 -> 46;
        case 204 -> 81;
        case 205 -> 181;
        case 206 -> 174;
        case 207 -> 12;
        case 208 -> 254;
        case 209 -> 149;
        case 210 -> 67;
        case 211 -> 11;
        case 212 -> 140;
        case 213 -> 219;
        case 214 -> 146;
        case 215 -> 187;
        case 216 -> 231;
        case 217 -> 111;
        case 218 -> 1;
        case 219 -> 186;
        case 220 -> 233;
        case 221 -> 179;
        case 222 -> 152;
        case 223 -> 206;
        case 224 -> 92;
        case 225 -> 236;
        case 226 -> 214;
        case 227 -> 132;
        case 228 -> 122;
        case 229 -> 211;
        case 230 -> 128;
        case 231 -> 184;
        case 232 -> 235;
        case 233 -> 129;
        case 234 -> 144;
        case 235 -> 182;
        case 236 -> 62;
        case 237 -> 120;
        case 238 -> 49;
        case 239 -> 20;
        case 240 -> 57;
        case 241 -> 158;
        case 242 -> 3;
        case 243 -> 220;
        case 244 -> 203;
        case 245 -> 106;
        case 246 -> 63;
        case 247 -> 72;
        case 248 -> 100;
        case 249 -> 175;
        case 250 -> 188;
        case 251 -> 170;
        case 252 -> 0;
        case 253 -> 123;
        case 254 -> 38;
        default -> 86;
      };

      // salt XOR key gives the seed; its low byte feeds the even-position key and its second byte
      // feeds the odd-position key.
      int seed = salt ^ key;
      // Subtracting the shift and adding 256 when negative keeps each key in 0 to 255: a low byte
      // of 16 with shift 34 gives -18, which becomes 238.
      int evenKey = (seed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Chars at even and odd positions use separate rolling keys, so each key depends only on the
      // chars at its own parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // The key is rotated right by 3 within 8 bits and XOR-ed with the char just decoded: key
          // 1 becomes 32 before that XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interning lets equal decoded strings share one instance; storing the result makes later
      // calls with the same index skip decoding.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Lets a checked Throwable pass through methods that do not declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased at run time, so the original Throwable is thrown as-is; the
    // RuntimeException return type lets callers write throw rethrow(error) as the end of a branch.
    throw (T) thrown;
  }

  /**
   * Filled once by the static initializer with still-encoded entries; decryptString reads it by
   * index.
   */
  private static final String[] encryptedStrings;
  /**
   * Same length as the encoded array and initially all null; each slot is filled on first use by
   * decryptString.
   */
  private static final String[] decodedStrings;

  // Splits the packed data into length-prefixed chunks and unmasks each of them.
  static {
    // Both arrays have 13 slots, and count is the next free slot across both passes.
    String[] strings = new String[13];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // The first chunk length is given directly ('!' is 33); each later chunk length is the char
    // just before that chunk.
    char chunkLength = '!';
    int position = -1;
    int seed = 107;
    boolean lastPart = false;

    while (true) {
      position++;
      // position was advanced past the length char, so the substring covers exactly chunkLength
      // chars of payload.
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        // The mask cycles with period 7 over each chunk's indexes and is XOR-ed with the pass
        // seed, so the same char at different positions unmasks differently.
        int mask = switch (index % 7) {
          case 0 -> 11;
          case 1 -> 18;
          case 2 -> 38;
          case 3 -> 5;
          case 4 -> 123;
          case 5 -> 72;
          default -> 51;
        };
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();

      // After a chunk, if more data remains, the next char is the following chunk's length and the
      // loop goes on from there.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // The second pass sets lastPart, so reaching the end of its data ends the loop.
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = data.length();
      chunkLength = '\u0010';
      position = -1;
      seed = 46;
      lastPart = true;
    }

    encryptedStrings = strings;
    decodedStrings = new String[13];
  }

}
