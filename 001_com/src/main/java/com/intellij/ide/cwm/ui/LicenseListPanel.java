package com.intellij.ide.cwm.ui;

import com.intellij.ide.coroutines.ClientSession2;
import com.intellij.ide.api.CardContext;
import com.intellij.ide.api.ConnectionController;
import com.intellij.ide.api.ConnectionSettings;
import com.intellij.ide.remote.BannerOwner;
import com.intellij.ide.remote.LicenseActions;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class LicenseListPanel extends ModelPanel<LicenseActions> implements Refreshable {
	@NotNull
	private final DefaultListModel<ClientSession2> items = new DefaultListModel<>();
	@NotNull
	private final LicenseList itemList;
	@NotNull
	private final Disposable disposable;
	@NotNull
	private final JPanel contentPanel;
	@NotNull
	private final ConnectionController context;

	LicenseListPanel(@NotNull LicenseActions model,
			@NotNull long key,
			@NotNull ConnectionSettings settings,
			@NotNull ConnectionController context)
			throws IllegalAccessException {
		super((CardContext) ReflectionBridge.field(-5199454629433368885L, key).get(null), model,
				(int) ((key ^ 0x381e38e81716L) >>> 32),
				(int) ((key ^ 0x381e38e81716L) << 32 >>> 32));
		try {
			Object[] panelArgs = ReflectionBridge.args(key ^ 0x6ab5a866c3e6L);
			Method createPanel = ReflectionBridge.method(-5203283923860643996L, key);
			JBPanel panel;
			try {
				panel = (JBPanel) createPanel.invoke(null, panelArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			this.contentPanel = panel;
			this.disposable = Disposer.newDisposable();
			this.context = context;
			this.itemList = new LicenseList((DefaultListModel) ReflectionBridge
					.field(-5260965531263053064L, key).get(this), settings,
					key ^ 0x4bf1c9db289bL);
			Object[] listArgs = ReflectionBridge.args(ReflectionBridge
					.field(-5260893156554296430L, key).get(this),
					(int) ((key ^ 0x4b111cb9bd45L) >>> 32),
					(int) ((key ^ 0x4b111cb9bd45L) << 32 >>> 32));
			Method installList = ReflectionBridge.method(-5202790985834392108L, key);
			try {
				installList.invoke(null, listArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			((LicenseList) ReflectionBridge.field(-5260893156554296430L, key)
					.get(this)).setSelectionMode(0);
			((LicenseList) ReflectionBridge.field(-5260893156554296430L, key)
					.get(this)).setExpandableItemsEnabled(true);
			AccessibleContext accessibleContext = ((LicenseList) ReflectionBridge
					.field(-5260893156554296430L, key).get(this)).getAccessibleContext();
			Object[] nameArgs = ReflectionBridge.args(
					(int) ((key ^ 0xf749bd7db01L) >>> 32),
					(int) ((key ^ 0xf749bd7db01L) << 32 >>> 32),
					decodeString(594795660 + (char) -11149,
							-594926730 - -(char) -1100, (int) key), new Object[0]);
			Method accessibleNameLookup = ReflectionBridge.method(-5461687939082912488L, key);
			String accessibleName;
			try {
				accessibleName = (String) accessibleNameLookup.invoke(null, nameArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			accessibleContext.setAccessibleName(accessibleName);
			Object[] scrollArgs = ReflectionBridge.args(key ^ 0x3fcea450da71L,
					ReflectionBridge.field(-5260893156554296430L, key).get(this));
			Method createScrollPane = ReflectionBridge.method(-5212041882943128207L, key);
			JScrollPane focusScrollPane;
			try {
				focusScrollPane = (JScrollPane) createScrollPane.invoke(null, scrollArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			focusScrollPane.setHorizontalScrollBarPolicy(31);
			focusScrollPane.setBorder(JBUI.Borders.compound(
					JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1,
							0, 1, 1),
					JBUI.Borders.emptyTop(4)));
			((JPanel) ReflectionBridge.field(-5260692695129994555L, key).get(this))
					.setBorder(JBUI.Borders.compound(
							JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1,
									0, 1, 0),
							JBUI.Borders.emptyRight(20)));
			GroupLayout baseWindowLayout = new GroupLayout(this);
			setLayout(baseWindowLayout);
			GroupLayout.SequentialGroup baseWindowHGroup = baseWindowLayout.createSequentialGroup();
			GroupLayout.ParallelGroup baseWindowVGroup = baseWindowLayout
					.createParallelGroup(GroupLayout.Alignment.LEADING);
			baseWindowLayout.setHorizontalGroup(baseWindowHGroup);
			baseWindowLayout.setVerticalGroup(baseWindowVGroup);
			baseWindowHGroup.addComponent(focusScrollPane, -2, -2, -2)
					.addComponent((JPanel) ReflectionBridge.field(-5260692695129994555L, key)
							.get(this));
			baseWindowVGroup.addComponent(focusScrollPane).addComponent(
					(JPanel) ReflectionBridge.field(-5260692695129994555L, key).get(this));
			((LicenseList) ReflectionBridge.field(-5260893156554296430L, key)
					.get(this)).getSelectionModel().addListSelectionListener(e -> {
				try {
					long lambdaKey = 71414092907195L;
					long argsKey = lambdaKey ^ 0x1ccca7294661L;
					Object[] selectionArgs = ReflectionBridge.args(ReflectionBridge
							.field(-4502535393539054252L, lambdaKey).get(null),
							(int) (argsKey >>> 32),
							(int) (argsKey << 32 >>> 32),
							(ClientSession2) ((LicenseList) ReflectionBridge
									.field(-4533175500526631815L, lambdaKey).get(this))
											.getSelectedValue());
					Method select = ReflectionBridge.method(-4552061761730746117L, lambdaKey);
					try {
						select.invoke(model, selectionArgs);
					} catch (InvocationTargetException e1) {
						throw e1.getTargetException();
					}
				} catch (Throwable throwable) {
					throw rethrowUnchecked(throwable);
				}
			});
			Object[] itemsArgs = ReflectionBridge.args(
					ReflectionBridge.field(-5302706321014709892L, key).get(null),
					(Consumer<List>) __ -> {
						try {
							long lambdaKey = 91929748187886L;
							long setItemsKey = lambdaKey ^ 0x19f6ca73bac7L;
							boolean enabled = FeatureFlags.isEnabled();
							List newItems = __;
							if (enabled && newItems == null) {
								Object[] emptyArgs = ReflectionBridge.noArgs();
								Method emptyList = ReflectionBridge.method(3134094419380631700L, lambdaKey);
								try {
									newItems = (List) emptyList.invoke(null, emptyArgs);
								} catch (InvocationTargetException e1) {
									throw e1.getTargetException();
								}
							}
							Object[] setItemsArgs = ReflectionBridge.args(setItemsKey, newItems);
							Method setItems = ReflectionBridge.method(2972595067242890615L, lambdaKey);
							try {
								setItems.invoke(this, setItemsArgs);
							} catch (InvocationTargetException e1) {
								throw e1.getTargetException();
							}
						} catch (Throwable throwable) {
							throw rethrowUnchecked(throwable);
						}
					},
					key ^ 0xa300ba2c01cL);
			Method subscribeItems = ReflectionBridge.method(-5244677773005382151L, key);
			try {
				subscribeItems.invoke(model, itemsArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] selectionArgs = ReflectionBridge.args(ReflectionBridge
					.field(-5302805490400734529L, key).get(null),
					(Consumer<ClientSession2>) __ -> {
						try {
							long lambdaKey = 135518277670647L;
							Object[] selectArgs = ReflectionBridge.args(lambdaKey ^ 0x19aee79c31daL, __);
							Method selectItem = ReflectionBridge.method(1538186170688679071L, lambdaKey);
							try {
								selectItem.invoke(this, selectArgs);
							} catch (InvocationTargetException e1) {
								throw e1.getTargetException();
							}
						} catch (Throwable throwable) {
							throw rethrowUnchecked(throwable);
						}
					},
					key ^ 0xa300ba2c01cL);
			Method subscribeSelection = ReflectionBridge.method(-5244677773005382151L, key);
			try {
				subscribeSelection.invoke(model, selectionArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] detailsArgs = ReflectionBridge.args(ReflectionBridge
					.field(-5302855888376247584L, key).get(null),
					(Consumer<BannerOwner>) __ -> {
						try {
							long lambdaKey = 120674000318594L;
							Object[] rebuildArgs = ReflectionBridge.args(lambdaKey ^ 0x42d45b3f6b4dL, __);
							Method rebuildDetails = ReflectionBridge.method(3687863721216653293L, lambdaKey);
							try {
								rebuildDetails.invoke(this, rebuildArgs);
							} catch (InvocationTargetException e1) {
								throw e1.getTargetException();
							}
						} catch (Throwable throwable) {
							throw rethrowUnchecked(throwable);
						}
					},
					key ^ 0xa300ba2c01cL);
			Method subscribeDetails = ReflectionBridge.method(-5244677773005382151L, key);
			try {
				subscribeDetails.invoke(model, detailsArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	void addContent(int projectsHeaderStyle, int itemRenderPanelLoc) {
	}

	@Override
	public void removeNotify() {
		try {
			Disposer.dispose((Disposable) ReflectionBridge
					.field(-5486765547829962585L, 57122619437172L).get(this));
			super.removeNotify();
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public void dispatch(int confirmCloseStyle, int joinStyle) {
		try {
			long dispatchKey = (long) confirmCloseStyle << 32 | (long) joinStyle << 32 >>> 32;
			long argsKey = dispatchKey ^ 0x254002244fL;
			LicenseActions model = (LicenseActions) ReflectionBridge
					.field(-3974027097564990448L, dispatchKey).get(this);
			Object[] dispatchArgs = ReflectionBridge.args(argsKey);
			Method refresh = ReflectionBridge.method(-3895682427083590295L, dispatchKey);
			try {
				refresh.invoke(model, dispatchArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	private void setItems(@NotNull long oldItems, @NotNull List newItems) {
		try {
			long selectionKey = oldItems ^ 0x3fafa054f760L;
			long refreshKey = oldItems ^ 0x25ac41799299L;
			boolean disabled = FeatureFlags.isDisabled();
			Object selection = newItems;
			if (!disabled) {
				LicenseActions model = (LicenseActions) ReflectionBridge
						.field(-7876481683729617288L, oldItems).get(this);
				Object[] selectionArgs = ReflectionBridge.args(ReflectionBridge
						.field(-7849266779152484410L, oldItems).get(null), selectionKey);
				Method currentSelection = ReflectionBridge.method(-7904418723263925627L, oldItems);
				try {
					selection = currentSelection.invoke(model, selectionArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			ClientSession2 oldSelection = (ClientSession2) selection;
			((DefaultListModel) ReflectionBridge.field(-7817087546788743295L, oldItems)
					.get(this)).clear();
			((DefaultListModel) ReflectionBridge.field(-7817087546788743295L, oldItems)
					.get(this)).addAll(newItems);
			Object listComponent = ReflectionBridge.field(-7816869616638552341L, oldItems).get(this);
			Object[] refreshArgs = ReflectionBridge.args(refreshKey);
			Method refresh = ReflectionBridge.method(-7816150175949324873L, oldItems);
			try {
				refresh.invoke(listComponent, refreshArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			boolean empty;
			selectionCheck: {
				Object emptyResult = oldSelection;
				if (oldItems >= 0L) {
					if (oldSelection != null) {
						Object[] containsArgs = ReflectionBridge.args(oldSelection);
						Method contains = ReflectionBridge.method(-7916253214286925785L, oldItems);
						boolean contained;
						try {
							contained = (Boolean) contains.invoke(newItems, containsArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						if (disabled || oldItems <= 0L) {
							empty = contained;
							break selectionCheck;
						}
						if (contained) {
							// keep the previous selection when it is still listed
							((LicenseList) ReflectionBridge.field(-7816869616638552341L, oldItems)
									.get(this)).setSelectedValue(oldSelection, true);
							if (!disabled) {
								return;
							}
						}
					}
					Object[] emptyArgs = ReflectionBridge.noArgs();
					Method isEmpty = ReflectionBridge.method(-7947222314657903221L, oldItems);
					try {
						emptyResult = isEmpty.invoke(newItems, emptyArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				empty = (Boolean) emptyResult;
			}
			if (!empty) {
				((LicenseList) ReflectionBridge.field(-7816869616638552341L, oldItems)
						.get(this)).setSelectedIndex(0);
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	private void selectItem(@Nullable long oldItems, @Nullable ClientSession2 selected) {
		try {
			try {
				Object target = selected;
				if (oldItems > 0L) {
					if (target == null) {
						return;
					}
					target = ReflectionBridge.field(2630329760360276463L, oldItems).get(this);
				}
				((LicenseList) target).setSelectedValue(selected, true);
			} catch (IllegalArgumentException e) {
				throw unwrap(e);
			}
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	private void rebuildDetails(@Nullable long oldItems, @Nullable BannerOwner current) {
		try {
			long messageKey = oldItems ^ 0x7ca1593eeb88L;
			((JPanel) ReflectionBridge
					.field(6368456355563381850L, oldItems).get(this)).removeAll();
			GroupLayout baseWindowLayout = new GroupLayout(
					(JPanel) ReflectionBridge.field(6368456355563381850L, oldItems)
							.get(this));
			((JPanel) ReflectionBridge
					.field(6368456355563381850L, oldItems).get(this))
							.setLayout(baseWindowLayout);
			GroupLayout.SequentialGroup baseWindowHGroup = baseWindowLayout.createSequentialGroup();
			GroupLayout.SequentialGroup baseWindowVGroup = baseWindowLayout.createSequentialGroup();
			boolean enabled = FeatureFlags.isEnabled();
			baseWindowLayout.setHorizontalGroup(baseWindowHGroup);
			baseWindowLayout.setVerticalGroup(baseWindowVGroup);
			baseWindowHGroup.addGap(JBUI.scale(20));
			Object repaintTarget;
			layoutDone: {
				baseWindowVGroup.addGap(JBUI.scale(20));
				if (!enabled) {
					return;
				}
				repaintTarget = current;
				if (oldItems <= 0L) {
					break layoutDone;
				}
				if (repaintTarget != null) {
					Object[] messageArgs = ReflectionBridge.args(current, messageKey,
							ReflectionBridge.field(6368193653347051067L, oldItems).get(this),
							ReflectionBridge.field(6368102151593243420L, oldItems).get(this));
					Method createMessage = ReflectionBridge.method(6385353442201719320L, oldItems);
					JPanel message;
					try {
						message = (JPanel) createMessage.invoke(null, messageArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					baseWindowHGroup.addComponent(message);
					baseWindowVGroup.addComponent(message);
				}
				baseWindowVGroup.addGap(JBUI.scale(8));
				((JPanel) ReflectionBridge
						.field(6368456355563381850L, oldItems).get(this))
								.revalidate();
				repaintTarget = ReflectionBridge.field(6368456355563381850L, oldItems).get(this);
			}
			((JPanel) repaintTarget).repaint();
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	private static IllegalArgumentException unwrap(IllegalArgumentException value) {
		return value;
	}

	// Decodes one entry of the string table and caches the result.
	private static String decodeString(int keyA, int keyB, int keyC) {
		final int slotIndex = (keyA ^ keyC ^ 0x5AF) & 0xFFFF;
		if (decodedCache[slotIndex] == null) {
			char[] raw = encodedStrings[slotIndex].toCharArray();

			int baseKey;
			switch (raw[0] & 0xFF) {
				case 0:
					baseKey = 46;
					break;
				case 1:
					baseKey = 0;
					break;
				case 2:
					baseKey = 152;
					break;
				case 3:
					baseKey = 44;
					break;
				case 4:
					baseKey = 24;
					break;
				case 5:
					baseKey = 17;
					break;
				case 6:
					baseKey = 221;
					break;
				case 7:
					baseKey = 12;
					break;
				case 8:
					baseKey = 62;
					break;
				case 9:
					baseKey = 231;
					break;
				case 10:
					baseKey = 96;
					break;
				case 11:
					baseKey = 57;
					break;
				case 12:
					baseKey = 97;
					break;
				case 13:
					baseKey = 75;
					break;
				case 14:
					baseKey = 197;
					break;
				case 15:
					baseKey = 172;
					break;
				case 16:
					baseKey = 141;
					break;
				case 17:
					baseKey = 2;
					break;
				case 18:
					baseKey = 176;
					break;
				case 19:
					baseKey = 114;
					break;
				case 20:
					baseKey = 219;
					break;
				case 21:
					baseKey = 213;
					break;
				case 22:
					baseKey = 178;
					break;
				case 23:
					baseKey = 144;
					break;
				case 24:
					baseKey = 6;
					break;
				case 25:
					baseKey = 128;
					break;
				case 26:
					baseKey = 87;
					break;
				case 27:
					baseKey = 39;
					break;
				case 28:
					baseKey = 7;
					break;
				case 29:
					baseKey = 185;
					break;
				case 30:
					baseKey = 104;
					break;
				case 31:
					baseKey = 163;
					break;
				case 32:
					baseKey = 55;
					break;
				case 33:
					baseKey = 136;
					break;
				case 34:
					baseKey = 132;
					break;
				case 35:
					baseKey = 199;
					break;
				case 36:
					baseKey = 145;
					break;
				case 37:
					baseKey = 107;
					break;
				case 38:
					baseKey = 126;
					break;
				case 39:
					baseKey = 43;
					break;
				case 40:
					baseKey = 5;
					break;
				case 41:
					baseKey = 116;
					break;
				case 42:
					baseKey = 38;
					break;
				case 43:
					baseKey = 42;
					break;
				case 44:
					baseKey = 54;
					break;
				case 45:
					baseKey = 200;
					break;
				case 46:
					baseKey = 95;
					break;
				case 47:
					baseKey = 160;
					break;
				case 48:
					baseKey = 230;
					break;
				case 49:
					baseKey = 16;
					break;
				case 50:
					baseKey = 193;
					break;
				case 51:
					baseKey = 26;
					break;
				case 52:
					baseKey = 121;
					break;
				case 53:
					baseKey = 187;
					break;
				case 54:
					baseKey = 168;
					break;
				case 55:
					baseKey = 21;
					break;
				case 56:
					baseKey = 240;
					break;
				case 57:
					baseKey = 18;
					break;
				case 58:
					baseKey = 79;
					break;
				case 59:
					baseKey = 182;
					break;
				case 60:
					baseKey = 48;
					break;
				case 61:
					baseKey = 103;
					break;
				case 62:
					baseKey = 253;
					break;
				case 63:
					baseKey = 33;
					break;
				case 64:
					baseKey = 102;
					break;
				case 65:
					baseKey = 208;
					break;
				case 66:
					baseKey = 60;
					break;
				case 67:
					baseKey = 73;
					break;
				case 68:
					baseKey = 98;
					break;
				case 69:
					baseKey = 100;
					break;
				case 70:
					baseKey = 78;
					break;
				case 71:
					baseKey = 186;
					break;
				case 72:
					baseKey = 228;
					break;
				case 73:
					baseKey = 32;
					break;
				case 74:
					baseKey = 56;
					break;
				case 75:
					baseKey = 119;
					break;
				case 76:
					baseKey = 235;
					break;
				case 77:
					baseKey = 164;
					break;
				case 78:
					baseKey = 146;
					break;
				case 79:
					baseKey = 9;
					break;
				case 80:
					baseKey = 216;
					break;
				case 81:
					baseKey = 148;
					break;
				case 82:
					baseKey = 174;
					break;
				case 83:
					baseKey = 135;
					break;
				case 84:
					baseKey = 34;
					break;
				case 85:
					baseKey = 67;
					break;
				case 86:
					baseKey = 170;
					break;
				case 87:
					baseKey = 47;
					break;
				case 88:
					baseKey = 4;
					break;
				case 89:
					baseKey = 222;
					break;
				case 90:
					baseKey = 110;
					break;
				case 91:
					baseKey = 204;
					break;
				case 92:
					baseKey = 15;
					break;
				case 93:
					baseKey = 82;
					break;
				case 94:
					baseKey = 45;
					break;
				case 95:
					baseKey = 37;
					break;
				case 96:
					baseKey = 223;
					break;
				case 97:
					baseKey = 139;
					break;
				case 98:
					baseKey = 52;
					break;
				case 99:
					baseKey = 71;
					break;
				case 100:
					baseKey = 201;
					break;
				case 101:
					baseKey = 81;
					break;
				case 102:
					baseKey = 252;
					break;
				case 103:
					baseKey = 138;
					break;
				case 104:
					baseKey = 25;
					break;
				case 105:
					baseKey = 77;
					break;
				case 106:
					baseKey = 1;
					break;
				case 107:
					baseKey = 153;
					break;
				case 108:
					baseKey = 31;
					break;
				case 109:
					baseKey = 207;
					break;
				case 110:
					baseKey = 90;
					break;
				case 111:
					baseKey = 234;
					break;
				case 112:
					baseKey = 118;
					break;
				case 113:
					baseKey = 158;
					break;
				case 114:
					baseKey = 63;
					break;
				case 115:
					baseKey = 229;
					break;
				case 116:
					baseKey = 28;
					break;
				case 117:
					baseKey = 171;
					break;
				case 118:
					baseKey = 83;
					break;
				case 119:
					baseKey = 180;
					break;
				case 120:
					baseKey = 246;
					break;
				case 121:
					baseKey = 232;
					break;
				case 122:
					baseKey = 113;
					break;
				case 123:
					baseKey = 29;
					break;
				case 124:
					baseKey = 244;
					break;
				case 125:
					baseKey = 196;
					break;
				case 126:
					baseKey = 169;
					break;
				case 127:
					baseKey = 156;
					break;
				case 128:
					baseKey = 243;
					break;
				case 129:
					baseKey = 175;
					break;
				case 130:
					baseKey = 167;
					break;
				case 131:
					baseKey = 248;
					break;
				case 132:
					baseKey = 76;
					break;
				case 133:
					baseKey = 22;
					break;
				case 134:
					baseKey = 191;
					break;
				case 135:
					baseKey = 150;
					break;
				case 136:
					baseKey = 194;
					break;
				case 137:
					baseKey = 13;
					break;
				case 138:
					baseKey = 155;
					break;
				case 139:
					baseKey = 40;
					break;
				case 140:
					baseKey = 165;
					break;
				case 141:
					baseKey = 198;
					break;
				case 142:
					baseKey = 92;
					break;
				case 143:
					baseKey = 105;
					break;
				case 144:
					baseKey = 249;
					break;
				case 145:
					baseKey = 93;
					break;
				case 146:
					baseKey = 53;
					break;
				case 147:
					baseKey = 224;
					break;
				case 148:
					baseKey = 65;
					break;
				case 149:
					baseKey = 115;
					break;
				case 150:
					baseKey = 99;
					break;
				case 151:
					baseKey = 125;
					break;
				case 152:
					baseKey = 127;
					break;
				case 153:
					baseKey = 173;
					break;
				case 154:
					baseKey = 91;
					break;
				case 155:
					baseKey = 195;
					break;
				case 156:
					baseKey = 202;
					break;
				case 157:
					baseKey = 137;
					break;
				case 158:
					baseKey = 220;
					break;
				case 159:
					baseKey = 179;
					break;
				case 160:
					baseKey = 188;
					break;
				case 161:
					baseKey = 209;
					break;
				case 162:
					baseKey = 8;
					break;
				case 163:
					baseKey = 111;
					break;
				case 164:
					baseKey = 3;
					break;
				case 165:
					baseKey = 177;
					break;
				case 166:
					baseKey = 117;
					break;
				case 167:
					baseKey = 203;
					break;
				case 168:
					baseKey = 189;
					break;
				case 169:
					baseKey = 236;
					break;
				case 170:
					baseKey = 88;
					break;
				case 171:
					baseKey = 80;
					break;
				case 172:
					baseKey = 140;
					break;
				case 173:
					baseKey = 238;
					break;
				case 174:
					baseKey = 255;
					break;
				case 175:
					baseKey = 245;
					break;
				case 176:
					baseKey = 68;
					break;
				case 177:
					baseKey = 215;
					break;
				case 178:
					baseKey = 151;
					break;
				case 179:
					baseKey = 27;
					break;
				case 180:
					baseKey = 19;
					break;
				case 181:
					baseKey = 254;
					break;
				case 182:
					baseKey = 106;
					break;
				case 183:
					baseKey = 206;
					break;
				case 184:
					baseKey = 142;
					break;
				case 185:
					baseKey = 112;
					break;
				case 186:
					baseKey = 123;
					break;
				case 187:
					baseKey = 84;
					break;
				case 188:
					baseKey = 89;
					break;
				case 189:
					baseKey = 51;
					break;
				case 190:
					baseKey = 181;
					break;
				case 191:
					baseKey = 190;
					break;
				case 192:
					baseKey = 226;
					break;
				case 193:
					baseKey = 184;
					break;
				case 194:
					baseKey = 41;
					break;
				case 195:
					baseKey = 64;
					break;
				case 196:
					baseKey = 212;
					break;
				case 197:
					baseKey = 129;
					break;
				case 198:
					baseKey = 30;
					break;
				case 199:
					baseKey = 74;
					break;
				case 200:
					baseKey = 218;
					break;
				case 201:
					baseKey = 205;
					break;
				case 202:
					baseKey = 183;
					break;
				case 203:
					baseKey = 35;
					break;
				case 204:
					baseKey = 166;
					break;
				case 205:
					baseKey = 211;
					break;
				case 206:
					baseKey = 251;
					break;
				case 207:
					baseKey = 69;
					break;
				case 208:
					baseKey = 70;
					break;
				case 209:
					baseKey = 217;
					break;
				case 210:
					baseKey = 20;
					break;
				case 211:
					baseKey = 159;
					break;
				case 212:
					baseKey = 227;
					break;
				case 213:
					baseKey = 162;
					break;
				case 214:
					baseKey = 210;
					break;
				case 215:
					baseKey = 131;
					break;
				case 216:
					baseKey = 85;
					break;
				case 217:
					baseKey = 108;
					break;
				case 218:
					baseKey = 72;
					break;
				case 219:
					baseKey = 239;
					break;
				case 220:
					baseKey = 241;
					break;
				case 221:
					baseKey = 122;
					break;
				case 222:
					baseKey = 134;
					break;
				case 223:
					baseKey = 86;
					break;
				case 224:
					baseKey = 242;
					break;
				case 225:
					baseKey = 50;
					break;
				case 226:
					baseKey = 143;
					break;
				case 227:
					baseKey = 250;
					break;
				case 228:
					baseKey = 101;
					break;
				case 229:
					baseKey = 149;
					break;
				case 230:
					baseKey = 237;
					break;
				case 231:
					baseKey = 94;
					break;
				case 232:
					baseKey = 154;
					break;
				case 233:
					baseKey = 147;
					break;
				case 234:
					baseKey = 192;
					break;
				case 235:
					baseKey = 247;
					break;
				case 236:
					baseKey = 61;
					break;
				case 237:
					baseKey = 11;
					break;
				case 238:
					baseKey = 36;
					break;
				case 239:
					baseKey = 58;
					break;
				case 240:
					baseKey = 157;
					break;
				case 241:
					baseKey = 124;
					break;
				case 242:
					baseKey = 10;
					break;
				case 243:
					baseKey = 109;
					break;
				case 244:
					baseKey = 161;
					break;
				case 245:
					baseKey = 214;
					break;
				case 246:
					baseKey = 133;
					break;
				case 247:
					baseKey = 14;
					break;
				case 248:
					baseKey = 23;
					break;
				case 249:
					baseKey = 233;
					break;
				case 250:
					baseKey = 130;
					break;
				case 251:
					baseKey = 49;
					break;
				case 252:
					baseKey = 225;
					break;
				case 253:
					baseKey = 59;
					break;
				case 254:
					baseKey = 66;
					break;
				default:
					baseKey = 120;
					break;
			}

			final int xorMix = keyB ^ keyC;
			int cursorA = (xorMix & 0xFF) - baseKey;
			if (cursorA < 0) {
				cursorA += 256;
			}

			int cursorB = ((xorMix & 0xFFFF) >>> 8) - baseKey;
			if (cursorB < 0) {
				cursorB += 256;
			}

			for (int i = 0; i < raw.length; i++) {
				if (i % 2 == 0) {
					raw[i] ^= cursorA;
					cursorA = (raw[i] ^ (cursorA >>> 3 | cursorA << 5)) & 0xFF;
				} else {
					raw[i] ^= cursorB;
					cursorB = (raw[i] ^ (cursorB >>> 3 | cursorB << 5)) & 0xFF;
				}
			}

			decodedCache[slotIndex] = new String(raw).intern();
		}

		return decodedCache[slotIndex];
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
		throw (T) e;
	}

	private static final String[] encodedStrings;
	private static final String[] decodedCache;

	// Splits the packed payload into chunks and unscrambles each chunk into the string table.
	static {
		String[] cache = new String[9];

		int idx = 0;
		String payload = "";
		int splitLen = "".length();
		char keyLen = '"';
		int cursor = -1;

		main: while (true) {
			int sentinel = 51;
			cursor++;
			String slice = payload.substring(cursor, cursor + keyLen);

			int stage = -1;
			while (true) {
				int currentStage = stage;
				char[] chars = slice.toCharArray();
				int length = chars.length;
				int position = 0;
				int mask = sentinel;
				boolean scrambled = length > 1;
				while (true) {
					if (scrambled) {
						if (length <= position) {
							String decoded = new String(chars).intern();
							switch (currentStage) {
								case 0:
									cache[idx++] = decoded;
									if ((cursor += keyLen) < splitLen) {
										keyLen = payload.charAt(cursor);
										break;
									}
									break main;
								default:
									cache[idx++] = decoded;
									if ((cursor += keyLen) < splitLen) {
										keyLen = payload.charAt(cursor);
										continue main;
									}
									payload = "";
									splitLen = "".length();
									keyLen = '\u0006';
									cursor = -1;
									break;
							}
							sentinel = 64;
							cursor++;
							slice = payload.substring(cursor, cursor + keyLen);
							stage = 0;
							break;
						}
						scrambled = false;
						continue;
					}
					int target = position;
					int xorKey = mask;
					while (true) {
						char original = chars[target];
						int step;
						switch (position % 7) {
							case 0:
								step = 51;
								break;
							case 1:
								step = 44;
								break;
							case 2:
								step = 74;
								break;
							case 3:
								step = 116;
								break;
							case 4:
								step = 66;
								break;
							case 5:
								step = 46;
								break;
							default:
								step = 24;
								break;
						}
						chars[target] = (char) (original ^ (xorKey ^ step));
						position++;
						if (mask != 0) {
							scrambled = true;
							break;
						}
						xorKey = mask;
						target = mask;
					}
				}
			}
		}
		encodedStrings = cache;
		decodedCache = new String[9];
	}
}
