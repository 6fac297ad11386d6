package com.intellij.ide.cwm.ui;

import com.intellij.account.cache.CacheObject;
import com.intellij.ide.coroutines.BridgeChannel;
import com.intellij.ide.cwm.ClientSession;
import com.intellij.ide.api.ConnectionController;
import com.intellij.ide.remote.CardEvent;
import com.intellij.ide.remote.PanelModel;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.ReflectionBridge;

class ConfirmPanel extends ContentPanelBase<PanelModel> {
  private final @NotNull ConnectionController context;
  private final @NotNull BridgeChannel presenter;
  // Encoded string table and its lazily decoded entries.
  private static final String[] ENCODED;
  private static final String[] DECODED;

  // Unpacks the encoded string table.
  static {
    String[] table = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = ""
            .length();
    char chunkLength = '\r';
    int offset = -1;
    chunks: while (true) {
      int key = 75;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        int stageCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int keyCopy = key;
        int decoding;
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int keyValue = keyCopy;
            limit = limitCopy;
            if (limitCopy <= index) {
              String value = new String(buffer).intern();
              int limitValue = limit;
              switch (currentStage) {
                case 0:
                  table[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  ENCODED = table;
                  DECODED = new String[11];
                  break chunks;
                default:
                  table[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue chunks;
                  }
                  packed = "";
                  packedLength = "".length();
                  chunkLength = '\u0006';
                  offset = -1;
                  break;
              }
              key = 119;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int mask = keyCopy;
          char[] target = buffer;
          int position = index;
          while (true) {
            char[] out = target;
            int slot = position;
            int maskValue = mask;
            char original = target[position];
            int salt;
            switch (index % 7) {
              case 0:
                salt = 73;
                break;
              case 1:
                salt = 47;
                break;
              case 2:
                salt = 11;
                break;
              case 3:
                salt = 71;
                break;
              case 4:
                salt = 60;
                break;
              case 5:
                salt = 70;
                break;
              default:
                salt = 57;
                break;
            }
            out[slot] = (char) (original ^ (maskValue ^ salt));
            index++;
            if (keyCopy != 0) {
              decoding = 1;
              break;
            }
            mask = keyCopy;
            target = buffer;
            position = keyCopy;
          }
        }
      }
    }
  }

  ConfirmPanel(final @NotNull PanelModel model, final @NotNull long key, final @NotNull ConnectionController connectionController) {
    super(checkArgs(model, connectionController), key ^ 0x7ae79705da7aL);
    long lookupKey = key ^ 0x3bc05ec6e2a8L;
    int lookupHigh = (int) (lookupKey >>> 32);
    int lookupLow = (int) (lookupKey << 32 >>> 32);
    long channelKey = key ^ 0x4482024cb7a6L;
    try {
      this.context = connectionController;
      Object[] lookupArgs = ReflectionBridge.pack(lookupHigh, lookupLow);
      Method lookup = ReflectionBridge.findMethod(-8503123267911273105L, key);
      Object owner;
      try {
        owner = lookup.invoke(null, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] channelArgs = ReflectionBridge.pack(channelKey);
      Method channelGetter = ReflectionBridge.findMethod(-8570859935395307103L, key);
      BridgeChannel channel;
      try {
        channel = (BridgeChannel) channelGetter.invoke(owner, channelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.presenter = channel;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private static PanelModel checkArgs(PanelModel model, ConnectionController connectionController) {
    if (model == null) {
      throwMessageError(0);
    }

    if (connectionController == null) {
      throwMessageError(1);
    }
    return model;
  }

  @Override
  @NotNull JPanel createContentPanel(int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      long panelKey = key ^ 0x6cb6cef1e9eL;
      long listenerKey = key ^ 0x664ecf2b1d64L;
      Object[] panelArgs = ReflectionBridge.pack(panelKey);
      Method panelFactory = ReflectionBridge.findMethod(7688300594947211804L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) panelFactory.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        // Each listener rebuilds the panel when the watched model property changes.
        PanelModel cardModel = (PanelModel) ReflectionBridge.findField(7687673353005307513L, key).get(this);
        Object[] cardArgs = ReflectionBridge.pack(ReflectionBridge.findField(7658348201724412749L, key).get(null), (Consumer<CardEvent>) card -> {
          try {
            long lambdaKey = 40972924885032L;
            Object[] rebuildArgs = ReflectionBridge.pack(lambdaKey ^ 0x5168b1b08c2eL, panel);
            Method rebuild = ReflectionBridge.findMethod(2005875213440951008L, lambdaKey);
            try {
              rebuild.invoke(this, rebuildArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrowUnchecked(t);
          }
        }, listenerKey);
        Method subscribeCard = ReflectionBridge.findMethod(7660417514755145857L, key);
        try {
          subscribeCard.invoke(cardModel, cardArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        PanelModel sessionModel = (PanelModel) ReflectionBridge.findField(7687673353005307513L, key).get(this);
        Object[] sessionArgs = ReflectionBridge.pack(ReflectionBridge.findField(7661115129278664206L, key).get(null), (Consumer<ClientSession>) session -> {
          try {
            long lambdaKey = 42768524878414L;
            Object[] rebuildArgs = ReflectionBridge.pack(lambdaKey ^ 0x52cea3a93648L, panel);
            Method rebuild = ReflectionBridge.findMethod(-6795844670888798074L, lambdaKey);
            try {
              rebuild.invoke(this, rebuildArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrowUnchecked(t);
          }
        }, listenerKey);
        Method subscribeSession = ReflectionBridge.findMethod(7660417514755145857L, key);
        try {
          subscribeSession.invoke(sessionModel, sessionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        PanelModel flagModel = (PanelModel) ReflectionBridge.findField(7687673353005307513L, key).get(this);
        Object[] flagArgs = ReflectionBridge.pack(ReflectionBridge.findField(7768011808575383812L, key).get(null), (Consumer<Boolean>) flag -> {
          try {
            long lambdaKey = 126449937136568L;
            Object[] rebuildArgs = ReflectionBridge.pack(lambdaKey ^ 0x72a1a872fbeL, panel);
            Method rebuild = ReflectionBridge.findMethod(-5168414232229772944L, lambdaKey);
            try {
              rebuild.invoke(this, rebuildArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrowUnchecked(t);
          }
        }, listenerKey);
        Method subscribeFlag = ReflectionBridge.findMethod(7660417514755145857L, key);
        try {
          subscribeFlag.invoke(flagModel, flagArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (keyLow < 0 && panel == null) {
          Object[] errorArgs = ReflectionBridge.pack(2);
          Method reportNull = ReflectionBridge.findMethod(7770070605068345481L, key);
          try {
            reportNull.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        return panel;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  // Rebuilds the panel content from the current model state.
  private void buildLayout(final @NotNull long key, final @NotNull JPanel panel) {
    try {
      long stateKey = key ^ 0x1ee14c9f34fL;
      long dataKey = key ^ 0x1ee56c9f74e2L;
      long viewModelKey = key ^ 0x2045a9907eeeL;
      long sessionStepKey = key ^ 0x579d76f7bc8fL;
      long fontStepKey = key ^ 0x4a25d63a9582L;
      long styleKey = key ^ 0x2140aaa9dc7dL;
      int styleHigh = (int) (styleKey >>> 32);
      int styleLow = (int) (styleKey << 32 >>> 32);
      long configureKey = key ^ 0x585d72fe63daL;
      long buildKey = key ^ 0x6ed5b3bb8214L;
      long actionTextKey = key ^ 0x3051fa7076fcL;
      long buttonKey = key ^ 0x51a980c88e8bL;
      long confirmTextKey = key ^ 0xed81c634858L;
      boolean flag = FeatureFlags.isActive();
      Object state;
      resolved: {
        checked: {
          IllegalArgumentException failure;
          try {
            state = panel;
            if (flag) {
              break resolved;
            }
            if (state != null) {
              break checked;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw passThrough(e);
            } catch (IllegalArgumentException rethrown) {
              failure = rethrown;
              throw passThrough(failure);
            }
          }
          try {
            Object[] errorArgs = ReflectionBridge.pack(3);
            Method reportNull = ReflectionBridge.findMethod(-7495415019205403481L, key);
            try {
              reportNull.invoke(null, errorArgs);
              break checked;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        PanelModel cardModel = (PanelModel) ReflectionBridge.findField(-7593592466285925801L, key).get(this);
        Object[] cardArgs = ReflectionBridge.pack(ReflectionBridge.findField(-7608318297340706973L, key).get(null), stateKey);
        Method getCard = ReflectionBridge.findMethod(-7610270499251865942L, key);
        try {
          state = getCard.invoke(cardModel, cardArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      CardEvent card = (CardEvent) state;
      PanelModel sessionModel = (PanelModel) ReflectionBridge.findField(-7593592466285925801L, key).get(this);
      Object[] sessionArgs = ReflectionBridge.pack(ReflectionBridge.findField(-7602209958177181152L, key).get(null), stateKey);
      Method getSession = ReflectionBridge.findMethod(-7610270499251865942L, key);
      Object sessionValue;
      try {
        sessionValue = getSession.invoke(sessionModel, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ClientSession session = (ClientSession) sessionValue;
      PanelModel flagModel = (PanelModel) ReflectionBridge.findField(-7593592466285925801L, key).get(this);
      Object[] flagArgs = ReflectionBridge.pack(ReflectionBridge.findField(-7501945460144007894L, key).get(null), stateKey);
      Method getFlag = ReflectionBridge.findMethod(-7610270499251865942L, key);
      Object flagValue;
      try {
        flagValue = getFlag.invoke(flagModel, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Boolean showButtons = (Boolean) flagValue;
      Object[] dataArgs = ReflectionBridge.pack(dataKey);
      Method getData = ReflectionBridge.findMethod(-7608353321439779159L, key);
      Object dataValue;
      try {
        dataValue = getData.invoke(card, dataArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      CacheObject cacheObject = (CacheObject) dataValue;
      cleared: {
        present: {
          IllegalArgumentException failure;
          try {
            if (flag) {
              break cleared;
            }
            if (cacheObject != null) {
              break present;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw passThrough(e);
            } catch (IllegalArgumentException rethrown) {
              failure = rethrown;
              throw passThrough(failure);
            }
          }
          try {
            return;
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        panel.removeAll();
      }
      final GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);
      final GroupLayout.ParallelGroup addGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
      final GroupLayout.SequentialGroup addGroup2 = groupLayout.createSequentialGroup();
      groupLayout.setHorizontalGroup(addGroup);
      groupLayout.setVerticalGroup(addGroup2);

      final PanelViewModel panelViewModel = new PanelViewModel((ConnectionController) ReflectionBridge.findField(-7495477399421688403L, key)
              .get(this), viewModelKey);
      Object[] sessionStepArgs = ReflectionBridge.pack(sessionStepKey, session);
      Method withSession = ReflectionBridge.findMethod(-7563873751105936972L, key);
      Object withSessionResult;
      try {
        withSessionResult = withSession.invoke(panelViewModel, sessionStepArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fontStepArgs = ReflectionBridge.pack(JBFont.regular().biggerOn(7.0F), fontStepKey);
      Method withFont = ReflectionBridge.findMethod(-7495281545784515566L, key);
      Object withFontResult;
      try {
        withFontResult = withFont.invoke(withSessionResult, fontStepArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] styleArgs = ReflectionBridge.pack(styleHigh, styleLow);
      Method withStyle = ReflectionBridge.findMethod(-7495339071699338983L, key);
      Object withStyleResult;
      try {
        withStyleResult = withStyle.invoke(withFontResult, styleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] configureArgs = ReflectionBridge.pack(configureKey);
      Method configure = ReflectionBridge.findMethod(-7495183374721855339L, key);
      Object configured;
      try {
        configured = configure.invoke(withStyleResult, configureArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = ReflectionBridge.pack(buildKey, cacheObject, true);
      Method build = ReflectionBridge.findMethod(-7563824416692201453L, key);
      JComponent component;
      try {
        component = (JComponent) build.invoke(configured, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      buttons: {
        try {
          addGroup.addComponent(component);
          addGroup2.addComponent(component).addGap(JBUI.scale(18));
          boolean show = flag;
          if (key > 0L) {
            if (show) {
              return;
            }
            show = showButtons;
          }
          if (!show) {
            break buttons;
          }
        } catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        Object actionTextSource = ReflectionBridge.findField(-7494570569644250236L, key).get(this);
        Object[] actionTextArgs = ReflectionBridge.pack(session, actionTextKey);
        Method getActionText = ReflectionBridge.findMethod(-7645892037362015378L, key);
        Object actionText;
        try {
          actionText = getActionText.invoke(actionTextSource, actionTextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] actionButtonArgs = ReflectionBridge.pack(actionText, buttonKey);
        Method createActionButton = ReflectionBridge.findMethod(-7549201393200452237L, key);
        JButton actionButtonValue;
        try {
          actionButtonValue = (JButton) createActionButton.invoke(this, actionButtonArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        JButton actionButton = actionButtonValue;
        actionButton.addActionListener(event -> {
          try {
            long lambdaKey = 39968140844331L;
            long actionKey = lambdaKey ^ 0x548530f82720L;
            PanelModel targetModel = (PanelModel) ReflectionBridge.findField(6895982520273544058L, lambdaKey).get(this);
            Object[] actionArgs = ReflectionBridge.pack(actionKey);
            Method action = ReflectionBridge.findMethod(6833903137102235822L, lambdaKey);
            try {
              action.invoke(targetModel, actionArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrowUnchecked(t);
          }
        });
        Object confirmTextSource = ReflectionBridge.findField(-7494570569644250236L, key).get(this);
        Object[] confirmTextArgs = ReflectionBridge.pack(confirmTextKey, session);
        Method getConfirmText = ReflectionBridge.findMethod(-7645724433880036822L, key);
        Object confirmText;
        try {
          confirmText = getConfirmText.invoke(confirmTextSource, confirmTextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] confirmButtonArgs = ReflectionBridge.pack(confirmText, buttonKey);
        Method createConfirmButton = ReflectionBridge.findMethod(-7549201393200452237L, key);
        JButton confirmButtonValue;
        try {
          confirmButtonValue = (JButton) createConfirmButton.invoke(this, confirmButtonArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        JButton confirmButton = confirmButtonValue;
        confirmButton.addActionListener(event -> {
          try {
            long lambdaKey = 56283995479102L;
            Object[] confirmArgs = ReflectionBridge.pack(lambdaKey ^ 0x6717f2a6673cL, session);
            Method confirm = ReflectionBridge.findMethod(-6935479650583785033L, lambdaKey);
            try {
              confirm.invoke(this, confirmArgs);
              return;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrowUnchecked(t);
          }
        });
        addGroup.addGroup(groupLayout.createSequentialGroup().addComponent(actionButton).addGap(JBUI.scale(16))
                .addComponent(confirmButton));
        addGroup2.addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(actionButton)
                .addComponent(confirmButton));
      }

      panel.revalidate();
      panel.repaint();
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  // Asks the user for confirmation and, if accepted, passes it on to the model.
  private void showConfirmation(final @Nullable long key, final @Nullable ClientSession clientSession) {
    try {
      long nameKey = key ^ 0x21e234f39c4bL;
      long yesKey = key ^ 0x57af10456352L;
      long noKey = key ^ 0x2061f58d65f9L;
      long titleKey = key ^ 0x476c58974e2eL;
      int titleHigh = (int) (titleKey >>> 32);
      int titleLow = (int) (titleKey << 32 >>> 32);
      long messageKey = key ^ 0x14be72933a67L;
      long fallbackYesKey = key ^ 0x2ed43c59275cL;
      long fallbackNoKey = key ^ 0x7acae98b9553L;
      int fallbackNoHigh = (int) (fallbackNoKey >>> 32);
      int fallbackNoLow = (int) (fallbackNoKey << 32 >>> 32);
      long confirmKey = key ^ 0x1403e24ef361L;
      final PanelModel panelModel = (PanelModel) ReflectionBridge.findField(-461051689809771181L, key).get(this);
      Object[] nameArgs = ReflectionBridge.pack(ReflectionBridge.findField(-460527205454135837L, key).get(null), nameKey);
      Method getName = ReflectionBridge.findMethod(-475478024967464530L, key);
      Object nameValue;
      try {
        nameValue = getName.invoke(panelModel, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final String s = (String) nameValue;
      boolean flag = FeatureFlags.isActive();
      Object yesSource = ReflectionBridge.findField(-506145014523657088L, key).get(this);
      Object[] yesArgs = ReflectionBridge.pack(clientSession, yesKey);
      Method getYesText = ReflectionBridge.findMethod(-506200482981932693L, key);
      String yesValue;
      try {
        yesValue = (String) getYesText.invoke(yesSource, yesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final String trackableYes = yesValue;
      boolean skip = flag;
      Object noSource = ReflectionBridge.findField(-506145014523657088L, key).get(this);
      Object[] noArgs = ReflectionBridge.pack(clientSession, noKey);
      Method getNoText = ReflectionBridge.findMethod(-504847307964686299L, key);
      String noValue;
      try {
        noValue = (String) getNoText.invoke(noSource, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      MessageDialogBuilder.YesNo yesNo;
      String s4;
      yesResolved: {
        yesPresent: {
          IllegalArgumentException failure;
          try {
            Object titleSource = ReflectionBridge.findField(-506145014523657088L, key).get(this);
            Object[] titleArgs = ReflectionBridge.pack(titleHigh, clientSession, titleLow);
            Method getTitle = ReflectionBridge.findMethod(-369101038880185297L, key);
            String title;
            try {
              title = (String) getTitle.invoke(titleSource, titleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object messageSource = ReflectionBridge.findField(-506145014523657088L, key).get(this);
            Object[] messageArgs = ReflectionBridge.pack(clientSession, s, messageKey);
            Method getMessage = ReflectionBridge.findMethod(-368874424124329178L, key);
            String message;
            try {
              message = (String) getMessage.invoke(messageSource, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            yesNo = MessageDialogBuilder.yesNo(title, message);
            s4 = trackableYes;
            if (skip) {
              break yesResolved;
            }
            if (s4 != null) {
              break yesPresent;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw passThrough(e);
            } catch (IllegalArgumentException rethrown) {
              failure = rethrown;
              throw passThrough(failure);
            }
          }
          try {
            Object fallbackSource = ReflectionBridge.findField(-506145014523657088L, key).get(this);
            Object[] fallbackArgs = ReflectionBridge.pack(fallbackYesKey, clientSession);
            Method getFallback = ReflectionBridge.findMethod(-369068468249287378L, key);
            try {
              s4 = (String) getFallback.invoke(fallbackSource, fallbackArgs);
              break yesResolved;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        s4 = trackableYes;
      }
      MessageDialogBuilder.YesNo yesText;
      String s5;
      noResolved: {
        noPresent: {
          IllegalArgumentException failure;
          try {
            yesText = yesNo.yesText(s4);
            s5 = noValue;
            if (skip) {
              break noResolved;
            }
            if (s5 != null) {
              break noPresent;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw passThrough(e);
            } catch (IllegalArgumentException rethrown) {
              failure = rethrown;
              throw passThrough(failure);
            }
          }
          try {
            Object[] fallbackArgs = ReflectionBridge.pack(fallbackNoHigh, fallbackNoLow,
                    decodeString(1361555160 + (char) -7999, -1361686230 - -(char) -6258, (int) key), new Object[0]);
            Method getFallback = ReflectionBridge.findMethod(-403535611762232502L, key);
            try {
              s5 = (String) getFallback.invoke(null, fallbackArgs);
              break noResolved;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        s5 = noValue;
      }
      try {
        final MessageDialogBuilder.YesNo yesNo2 = yesText.noText(s5);
        if (key >= 0L && yesNo2.ask(this)) {
          PanelModel confirmModel = (PanelModel) ReflectionBridge.findField(-461051689809771181L, key).get(this);
          Object[] confirmArgs = ReflectionBridge.pack(confirmKey);
          Method confirm = ReflectionBridge.findMethod(-504960827778314663L, key);
          try {
            confirm.invoke(confirmModel, confirmArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  // Throws the error for a null argument at the given parameter index.
  private static void throwMessageError(final int i) {
    long key = 101462163158182L;
    boolean flag = FeatureFlags.isActive();
    String format;
    formatChosen: {
      try {
        switch (i) {
          case 2:
            break;
          default:
            format = decodeString(-2144305200 - -(char) -32660, 2144305200 - (char) -30591, (int) key);
            break formatChosen;
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      format = decodeString(-2144305200 - -(char) -32657, 2144305200 - (char) -22225, (int) key);
    }
    int size;
    sizeChosen: {
      IllegalArgumentException failure;
      try {
        size = i;
        if (flag) {
          break sizeChosen;
        }
        switch (size) {
          case 2:
            size = 2;
            break sizeChosen;
          default:
            break;
        }
      } catch (IllegalArgumentException e) {
        try {
          throw passThrough(e);
        } catch (IllegalArgumentException rethrown) {
          failure = rethrown;
          throw passThrough(failure);
        }
      }
      try {
        size = 3;
        break sizeChosen;
      } catch (IllegalArgumentException e) {
        failure = e;
      }
      throw passThrough(failure);
    }
    Object[] array;
    firstFilled: {
      IllegalArgumentException lastFailure;
      caseThree: {
        IllegalArgumentException thirdFailure;
        failedThird: {
          caseTwo: {
            IllegalArgumentException secondFailure;
            failedSecond: {
              caseOne: {
                IllegalArgumentException firstFailure;
                failedFirst: {
                  try {
                    array = new Object[size];
                    if (flag) {
                      break firstFilled;
                    }
                    switch (i) {
                      case 1:
                        break caseOne;
                      case 2:
                        break caseTwo;
                      case 3:
                        break caseThree;
                      default:
                        break;
                    }
                  } catch (IllegalArgumentException e) {
                    try {
                      throw passThrough(e);
                    } catch (IllegalArgumentException rethrown) {
                      firstFailure = rethrown;
                      break failedFirst;
                    }
                  }
                  try {
                    try {
                      array[0] = decodeString(-2144305200 - -(char) -32658, -2144305200 - -(char) -20402,
                              (int) key);
                      if (flag) {
                        break caseOne;
                      }
                      break firstFilled;
                    } catch (IllegalArgumentException e) {
                      firstFailure = e;
                    }
                  } catch (IllegalArgumentException e) {
                    secondFailure = e;
                    break failedSecond;
                  }
                }
                try {
                  throw passThrough(firstFailure);
                } catch (IllegalArgumentException e) {
                  secondFailure = e;
                  break failedSecond;
                }
              }
              try {
                try {
                  array[0] = decodeString(-2144305200 - -(char) -32663, -2144305200 - -(char) -13160, (int) key);
                  if (flag) {
                    break caseTwo;
                  }
                  break firstFilled;
                } catch (IllegalArgumentException e) {
                  secondFailure = e;
                }
              } catch (IllegalArgumentException e) {
                thirdFailure = e;
                break failedThird;
              }
            }
            try {
              throw passThrough(secondFailure);
            } catch (IllegalArgumentException e) {
              thirdFailure = e;
              break failedThird;
            }
          }
          try {
            try {
              array[0] = decodeString(-2144305200 - -(char) -32664, -2144305200 - -(char) -29828, (int) key);
              if (flag) {
                break caseThree;
              }
              break firstFilled;
            } catch (IllegalArgumentException e) {
              thirdFailure = e;
            }
          } catch (IllegalArgumentException e) {
            lastFailure = e;
            throw passThrough(lastFailure);
          }
        }
        try {
          throw passThrough(thirdFailure);
        } catch (IllegalArgumentException e) {
          lastFailure = e;
          throw passThrough(lastFailure);
        }
      }
      try {
        array[0] = decodeString(-2144305200 - -(char) -32661, 2144305200 - (char) -11379, (int) key);
        break firstFilled;
      } catch (IllegalArgumentException e) {
        lastFailure = e;
      }
      throw passThrough(lastFailure);
    }
    secondFilled: {
      IllegalArgumentException failure;
      try {
        switch (i) {
          case 2:
            break;
          default:
            array[1] = decodeString(-2144305200 - -(char) -32662, 2144305200 - (char) -28747, (int) key);
            if (flag) {
              break;
            }
            break secondFilled;
        }
      } catch (IllegalArgumentException e) {
        try {
          throw passThrough(e);
        } catch (IllegalArgumentException rethrown) {
          failure = rethrown;
          throw passThrough(failure);
        }
      }
      try {
        array[1] = decodeString(-2144305200 - -(char) -32667, 2144305200 - (char) -8047, (int) key);
        break secondFilled;
      } catch (IllegalArgumentException e) {
        failure = e;
      }
      throw passThrough(failure);
    }
    thirdFilled: {
      IllegalArgumentException failure;
      thirdCaseThree: {
        IllegalArgumentException pendingFailure;
        thirdFailed: {
          try {
            switch (i) {
              case 2:
                break;
              case 3:
                break thirdCaseThree;
              default:
                array[2] = decodeString(-2144305200 - -(char) -32668, -2144305200 - -(char) -10271, (int) key);
                if (flag) {
                  break;
                }
                break thirdFilled;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw passThrough(e);
            } catch (IllegalArgumentException rethrown) {
              pendingFailure = rethrown;
              break thirdFailed;
            }
          }
          try {
            try {
              if (flag) {
                break thirdCaseThree;
              }
              break thirdFilled;
            } catch (IllegalArgumentException e) {
              pendingFailure = e;
            }
          } catch (IllegalArgumentException e) {
            failure = e;
            throw passThrough(failure);
          }
        }
        try {
          throw passThrough(pendingFailure);
        } catch (IllegalArgumentException e) {
          failure = e;
          throw passThrough(failure);
        }
      }
      try {
        array[2] = decodeString(-2144305200 - -(char) -32665, 2144305200 - (char) -13072, (int) key);
        break thirdFilled;
      } catch (IllegalArgumentException e) {
        failure = e;
      }
      throw passThrough(failure);
    }
    RuntimeException error;
    errorChosen: {
      String format2;
      try {
        format2 = String.format(format, array);
        switch (i) {
          case 2:
            break;
          default:
            error = new IllegalArgumentException(format2);
            break errorChosen;
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      error = new IllegalStateException(format2);
    }
    throw error;
  }

  private static IllegalArgumentException passThrough(IllegalArgumentException cause) {
    return cause;
  }

  // Decodes and caches one entry of the string table.
  private static String decodeString(int k1, int k2, int k3) {
    final int n = (k1 ^ k3 ^ 0x749B) & 0xFFFF;
    if (ConfirmPanel.DECODED[n] == null) {
      final char[] charArray = ConfirmPanel.ENCODED[n].toCharArray();
      int seed;
      switch (charArray[0] & 0xFF) {
        case 0: {
          seed = 84;
          break;
        }
        case 1: {
          seed = 167;
          break;
        }
        case 2: {
          seed = 172;
          break;
        }
        case 3: {
          seed = 142;
          break;
        }
        case 4: {
          seed = 226;
          break;
        }
        case 5: {
          seed = 204;
          break;
        }
        case 6: {
          seed = 146;
          break;
        }
        case 7: {
          seed = 57;
          break;
        }
        case 8: {
          seed = 235;
          break;
        }
        case 9: {
          seed = 128;
          break;
        }
        case 10: {
          seed = 133;
          break;
        }
        case 11: {
          seed = 162;
          break;
        }
        case 12: {
          seed = 215;
          break;
        }
        case 13: {
          seed = 208;
          break;
        }
        case 14: {
          seed = 159;
          break;
        }
        case 15: {
          seed = 59;
          break;
        }
        case 16: {
          seed = 62;
          break;
        }
        case 17: {
          seed = 112;
          break;
        }
        case 18: {
          seed = 229;
          break;
        }
        case 19: {
          seed = 254;
          break;
        }
        case 20: {
          seed = 114;
          break;
        }
        case 21: {
          seed = 115;
          break;
        }
        case 22: {
          seed = 1;
          break;
        }
        case 23: {
          seed = 214;
          break;
        }
        case 24: {
          seed = 52;
          break;
        }
        case 25: {
          seed = 177;
          break;
        }
        case 26: {
          seed = 85;
          break;
        }
        case 27: {
          seed = 158;
          break;
        }
        case 28: {
          seed = 131;
          break;
        }
        case 29: {
          seed = 174;
          break;
        }
        case 30: {
          seed = 166;
          break;
        }
        case 31: {
          seed = 68;
          break;
        }
        case 32: {
          seed = 154;
          break;
        }
        case 33: {
          seed = 191;
          break;
        }
        case 34: {
          seed = 203;
          break;
        }
        case 35: {
          seed = 24;
          break;
        }
        case 36: {
          seed = 124;
          break;
        }
        case 37: {
          seed = 160;
          break;
        }
        case 38: {
          seed = 151;
          break;
        }
        case 39: {
          seed = 98;
          break;
        }
        case 40: {
          seed = 109;
          break;
        }
        case 41: {
          seed = 26;
          break;
        }
        case 42: {
          seed = 138;
          break;
        }
        case 43: {
          seed = 240;
          break;
        }
        case 44: {
          seed = 99;
          break;
        }
        case 45: {
          seed = 20;
          break;
        }
        case 46: {
          seed = 38;
          break;
        }
        case 47: {
          seed = 137;
          break;
        }
        case 48: {
          seed = 90;
          break;
        }
        case 49: {
          seed = 12;
          break;
        }
        case 50: {
          seed = 237;
          break;
        }
        case 51: {
          seed = 107;
          break;
        }
        case 52: {
          seed = 134;
          break;
        }
        case 53: {
          seed = 135;
          break;
        }
        case 54: {
          seed = 190;
          break;
        }
        case 55: {
          seed = 25;
          break;
        }
        case 56: {
          seed = 97;
          break;
        }
        case 57: {
          seed = 89;
          break;
        }
        case 58: {
          seed = 122;
          break;
        }
        case 59: {
          seed = 242;
          break;
        }
        case 60: {
          seed = 238;
          break;
        }
        case 61: {
          seed = 139;
          break;
        }
        case 62: {
          seed = 132;
          break;
        }
        case 63: {
          seed = 51;
          break;
        }
        case 64: {
          seed = 161;
          break;
        }
        case 65: {
          seed = 123;
          break;
        }
        case 66: {
          seed = 75;
          break;
        }
        case 67: {
          seed = 18;
          break;
        }
        case 68: {
          seed = 239;
          break;
        }
        case 69: {
          seed = 218;
          break;
        }
        case 70: {
          seed = 156;
          break;
        }
        case 71: {
          seed = 3;
          break;
        }
        case 72: {
          seed = 100;
          break;
        }
        case 73: {
          seed = 192;
          break;
        }
        case 74: {
          seed = 31;
          break;
        }
        case 75: {
          seed = 145;
          break;
        }
        case 76: {
          seed = 198;
          break;
        }
        case 77: {
          seed = 209;
          break;
        }
        case 78: {
          seed = 118;
          break;
        }
        case 79: {
          seed = 173;
          break;
        }
        case 80: {
          seed = 92;
          break;
        }
        case 81: {
          seed = 227;
          break;
        }
        case 82: {
          seed = 169;
          break;
        }
        case 83: {
          seed = 78;
          break;
        }
        case 84: {
          seed = 44;
          break;
        }
        case 85: {
          seed = 27;
          break;
        }
        case 86: {
          seed = 250;
          break;
        }
        case 87: {
          seed = 72;
          break;
        }
        case 88: {
          seed = 231;
          break;
        }
        case 89: {
          seed = 210;
          break;
        }
        case 90: {
          seed = 119;
          break;
        }
        case 91: {
          seed = 130;
          break;
        }
        case 92: {
          seed = 236;
          break;
        }
        case 93: {
          seed = 147;
          break;
        }
        case 94: {
          seed = 13;
          break;
        }
        case 95: {
          seed = 79;
          break;
        }
        case 96: {
          seed = 2;
          break;
        }
        case 97: {
          seed = 86;
          break;
        }
        case 98: {
          seed = 199;
          break;
        }
        case 99: {
          seed = 223;
          break;
        }
        case 100: {
          seed = 186;
          break;
        }
        case 101: {
          seed = 202;
          break;
        }
        case 102: {
          seed = 179;
          break;
        }
        case 103: {
          seed = 155;
          break;
        }
        case 104: {
          seed = 10;
          break;
        }
        case 105: {
          seed = 117;
          break;
        }
        case 106: {
          seed = 255;
          break;
        }
        case 107: {
          seed = 183;
          break;
        }
        case 108: {
          seed = 170;
          break;
        }
        case 109: {
          seed = 40;
          break;
        }
        case 110: {
          seed = 148;
          break;
        }
        case 111: {
          seed = 195;
          break;
        }
        case 112: {
          seed = 65;
          break;
        }
        case 113: {
          seed = 196;
          break;
        }
        case 114: {
          seed = 163;
          break;
        }
        case 115: {
          seed = 232;
          break;
        }
        case 116: {
          seed = 56;
          break;
        }
        case 117: {
          seed = 28;
          break;
        }
        case 118: {
          seed = 184;
          break;
        }
        case 119: {
          seed = 221;
          break;
        }
        case 120: {
          seed = 224;
          break;
        }
        case 121: {
          seed = 212;
          break;
        }
        case 122: {
          seed = 206;
          break;
        }
        case 123: {
          seed = 33;
          break;
        }
        case 124: {
          seed = 121;
          break;
        }
        case 125: {
          seed = 47;
          break;
        }
        case 126: {
          seed = 185;
          break;
        }
        case 127: {
          seed = 8;
          break;
        }
        case 128: {
          seed = 104;
          break;
        }
        case 129: {
          seed = 165;
          break;
        }
        case 130: {
          seed = 88;
          break;
        }
        case 131: {
          seed = 220;
          break;
        }
        case 132: {
          seed = 67;
          break;
        }
        case 133: {
          seed = 83;
          break;
        }
        case 134: {
          seed = 176;
          break;
        }
        case 135: {
          seed = 22;
          break;
        }
        case 136: {
          seed = 11;
          break;
        }
        case 137: {
          seed = 53;
          break;
        }
        case 138: {
          seed = 29;
          break;
        }
        case 139: {
          seed = 201;
          break;
        }
        case 140: {
          seed = 93;
          break;
        }
        case 141: {
          seed = 96;
          break;
        }
        case 142: {
          seed = 9;
          break;
        }
        case 143: {
          seed = 43;
          break;
        }
        case 144: {
          seed = 17;
          break;
        }
        case 145: {
          seed = 164;
          break;
        }
        case 146: {
          seed = 234;
          break;
        }
        case 147: {
          seed = 205;
          break;
        }
        case 148: {
          seed = 111;
          break;
        }
        case 149: {
          seed = 136;
          break;
        }
        case 150: {
          seed = 116;
          break;
        }
        case 151: {
          seed = 249;
          break;
        }
        case 152: {
          seed = 200;
          break;
        }
        case 153: {
          seed = 81;
          break;
        }
        case 154: {
          seed = 228;
          break;
        }
        case 155: {
          seed = 251;
          break;
        }
        case 156: {
          seed = 103;
          break;
        }
        case 157: {
          seed = 64;
          break;
        }
        case 158: {
          seed = 113;
          break;
        }
        case 159: {
          seed = 74;
          break;
        }
        case 160: {
          seed = 23;
          break;
        }
        case 161: {
          seed = 143;
          break;
        }
        case 162: {
          seed = 157;
          break;
        }
        case 163: {
          seed = 19;
          break;
        }
        case 164: {
          seed = 0;
          break;
        }
        case 165: {
          seed = 193;
          break;
        }
        case 166: {
          seed = 175;
          break;
        }
        case 167: {
          seed = 6;
          break;
        }
        case 168: {
          seed = 120;
          break;
        }
        case 169: {
          seed = 30;
          break;
        }
        case 170: {
          seed = 180;
          break;
        }
        case 171: {
          seed = 16;
          break;
        }
        case 172: {
          seed = 247;
          break;
        }
        case 173: {
          seed = 197;
          break;
        }
        case 174: {
          seed = 207;
          break;
        }
        case 175: {
          seed = 211;
          break;
        }
        case 176: {
          seed = 126;
          break;
        }
        case 177: {
          seed = 217;
          break;
        }
        case 178: {
          seed = 4;
          break;
        }
        case 179: {
          seed = 241;
          break;
        }
        case 180: {
          seed = 106;
          break;
        }
        case 181: {
          seed = 216;
          break;
        }
        case 182: {
          seed = 182;
          break;
        }
        case 183: {
          seed = 252;
          break;
        }
        case 184: {
          seed = 230;
          break;
        }
        case 185: {
          seed = 129;
          break;
        }
        case 186: {
          seed = 91;
          break;
        }
        case 187: {
          seed = 87;
          break;
        }
        case 188: {
          seed = 150;
          break;
        }
        case 189: {
          seed = 248;
          break;
        }
        case 190: {
          seed = 76;
          break;
        }
        case 191: {
          seed = 181;
          break;
        }
        case 192: {
          seed = 73;
          break;
        }
        case 193: {
          seed = 178;
          break;
        }
        case 194: {
          seed = 149;
          break;
        }
        case 195: {
          seed = 69;
          break;
        }
        case 196: {
          seed = 42;
          break;
        }
        case 197: {
          seed = 34;
          break;
        }
        case 198: {
          seed = 45;
          break;
        }
        case 199: {
          seed = 222;
          break;
        }
        case 200: {
          seed = 105;
          break;
        }
        case 201: {
          seed = 32;
          break;
        }
        case 202: {
          seed = 125;
          break;
        }
        case 203: {
          seed = 213;
          break;
        }
        case 204: {
          seed = 36;
          break;
        }
        case 205: {
          seed = 41;
          break;
        }
        case 206: {
          seed = 77;
          break;
        }
        case 207: {
          seed = 144;
          break;
        }
        case 208: {
          seed = 82;
          break;
        }
        case 209: {
          seed = 225;
          break;
        }
        case 210: {
          seed = 101;
          break;
        }
        case 211: {
          seed = 80;
          break;
        }
        case 212: {
          seed = 5;
          break;
        }
        case 213: {
          seed = 243;
          break;
        }
        case 214: {
          seed = 245;
          break;
        }
        case 215: {
          seed = 46;
          break;
        }
        case 216: {
          seed = 66;
          break;
        }
        case 217: {
          seed = 194;
          break;
        }
        case 218: {
          seed = 189;
          break;
        }
        case 219: {
          seed = 61;
          break;
        }
        case 220: {
          seed = 54;
          break;
        }
        case 221: {
          seed = 94;
          break;
        }
        case 222: {
          seed = 50;
          break;
        }
        case 223: {
          seed = 58;
          break;
        }
        case 224: {
          seed = 55;
          break;
        }
        case 225: {
          seed = 21;
          break;
        }
        case 226: {
          seed = 37;
          break;
        }
        case 227: {
          seed = 187;
          break;
        }
        case 228: {
          seed = 253;
          break;
        }
        case 229: {
          seed = 153;
          break;
        }
        case 230: {
          seed = 7;
          break;
        }
        case 231: {
          seed = 39;
          break;
        }
        case 232: {
          seed = 110;
          break;
        }
        case 233: {
          seed = 127;
          break;
        }
        case 234: {
          seed = 49;
          break;
        }
        case 235: {
          seed = 70;
          break;
        }
        case 236: {
          seed = 102;
          break;
        }
        case 237: {
          seed = 60;
          break;
        }
        case 238: {
          seed = 233;
          break;
        }
        case 239: {
          seed = 246;
          break;
        }
        case 240: {
          seed = 171;
          break;
        }
        case 241: {
          seed = 95;
          break;
        }
        case 242: {
          seed = 14;
          break;
        }
        case 243: {
          seed = 63;
          break;
        }
        case 244: {
          seed = 71;
          break;
        }
        case 245: {
          seed = 168;
          break;
        }
        case 246: {
          seed = 152;
          break;
        }
        case 247: {
          seed = 141;
          break;
        }
        case 248: {
          seed = 15;
          break;
        }
        case 249: {
          seed = 188;
          break;
        }
        case 250: {
          seed = 35;
          break;
        }
        case 251: {
          seed = 244;
          break;
        }
        case 252: {
          seed = 219;
          break;
        }
        case 253: {
          seed = 108;
          break;
        }
        case 254: {
          seed = 48;
          break;
        }
        default: {
          seed = 140;
          break;
        }
      }
      final int offset = seed;
      final int mix = (k2 ^ k3) & 0xFFFF;
      int evenKey;
      if ((evenKey = (mix & 0xFF) - offset) < 0) {
        evenKey += 256;
      }
      int oddKey;
      if ((oddKey = (mix >>> 8) - offset) < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < charArray.length; ++index) {
        if (index % 2 == 0) {
          charArray[index] ^= (char)evenKey;
          evenKey = ((evenKey << 5 | evenKey >>> 3) ^ charArray[index]) & 0xFF;
        }
        else {
          charArray[index] ^= (char)oddKey;
          oddKey = ((oddKey << 5 | oddKey >>> 3) ^ charArray[index]) & 0xFF;
        }
      }
      ConfirmPanel.DECODED[n] = new String(charArray).intern();
    }
    return ConfirmPanel.DECODED[n];
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
    throw (T)t;
  }
}
