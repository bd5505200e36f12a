/*
 * Closed set of dialog types built on commons-lang ValuedEnum, each with a name, an int value and
 * a large and a small image. The five constants are registered under this class when they are
 * created. The static lookups delegate to ValuedEnum, which searches that registry by class.
 * Message dialogs take the large image of their type as the logo icon.
 */
package de.seltezo.swinger.dialog;

import de.seltezo.swinger.icon.IconResources;

import java.awt.Image;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.enums.ValuedEnum;

/**
 * Enumeration eines bestimmten Typs eines Swing-Dialogs.
 */
public final class DialogEnum extends ValuedEnum {

  private static final long serialVersionUID = -7034741273758815081L;

  /**
   * SUCCESS = 0
   */
  public static final DialogEnum SUCCESS = new DialogEnum("success", 0,
      IconResources.ICON_SUCCESS_LRG, IconResources.ICON_SUCCESS_SML);

  /**
   * INFO = 1
   */
  public static final DialogEnum INFO = new DialogEnum("info", 1,
      IconResources.ICON_INFO_LRG, IconResources.ICON_INFO_SML);

  /**
   * WARNING = 2
   */
  public static final DialogEnum WARNING = new DialogEnum("warning", 2,
      IconResources.ICON_WARNING_LRG, IconResources.ICON_WARNING_SML);

  /**
   * ERROR = 3
   */
  public static final DialogEnum ERROR = new DialogEnum("error", 3,
      IconResources.ICON_ERROR_LRG, IconResources.ICON_ERROR_SML);

  /**
   * HELP = 4
   */
  public static final DialogEnum HELP = new DialogEnum("help", 4,
      IconResources.ICON_HELP_LRG, IconResources.ICON_HELP_SML);

  /**
   * The images are shared objects from IconResources. Callers wrap them in a new
   * ImageIcon each time.
   */
  private Image imageLargeIconResource;
  private Image imageSmallIconResource;

  /**
   * The private constructor keeps the set of types fixed to the constants declared here, each
   * registered by the super constructor under its name and value.
   */
  private DialogEnum(final String name, final int value,
      final Image imageLarge, final Image imageSmall) {
    super(name, value);
    this.imageLargeIconResource = imageLarge;
    this.imageSmallIconResource = imageSmall;
  }

  /**
   * The same Image object is returned on each call; message dialogs wrap it in a new ImageIcon
   * every time.
   */
  public Image getLargeIcon() {
    return imageLargeIconResource;
  }

  public Image getSmallIcon() {
    return imageSmallIconResource;
  }

  /**
   * Returns null when no type has this name; for example, "warning" gives WARNING.
   */
  public static DialogEnum getEnum(final String value) {
    return (DialogEnum) getEnum(DialogEnum.class, value);
  }

  /**
   * Returns null when no type has this value; for example, 3 gives ERROR.
   */
  public static DialogEnum getEnum(final int value) {
    return (DialogEnum) getEnum(DialogEnum.class, value);
  }

  /**
   * The map is keyed by each type's name.
   */
  public static Map<String, DialogEnum> getEnumMap() {
    return getEnumMap(DialogEnum.class);
  }

  public static List<DialogEnum> getEnumList() {
    return getEnumList(DialogEnum.class);
  }

  /**
   * Iterates the types in the order they were declared.
   */
  public static Iterator<DialogEnum> iterator() {
    return iterator(DialogEnum.class);
  }

}
