/*
 * Maps icon names to GIF resources that sit beside this class and loads them through ImageIO. The
 * message icons are read once, when the class is initialized, into public Image constants. Any
 * other name is loaded anew on each call to image or imageIcon.
 */
package de.seltezo.swinger.icon;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.apache.commons.lang.UnhandledException;

public class IconResources {

  public final static String BOOKMARKS_16 = "bookmarks_16.gif";
  
  public final static String EXIT_16 = "exit_16.gif";
  
  public final static String OPEN_16 = "open_16.gif";
  public final static String OPEN_24 = "open_24.gif";
  public final static String OPEN_32 = "open_32.gif";

  public final static String NEW_16 = "new_16.gif";
  public final static String NEW_24 = "new_24.gif";
  public final static String NEW_32 = "new_32.gif";
  
  public final static String SAVE_16 = "save_16.gif";
  public final static String SAVE_24 = "save_24.gif";
  public final static String SAVE_32 = "save_32.gif";

  public final static String DELETE_16 = "delete_16.gif";
  public final static String DELETE_24 = "delete_24.gif";
  public final static String DELETE_32 = "delete_32.gif";
  
  /**
   * Kept protected, so outside code reaches these files through the preloaded ICON_ images below.
   */
  protected final static String INFO_SML = "icon_info_sml.gif";
  protected final static String INFO_LRG = "icon_info_lrg.gif";
  protected final static String ERROR_SML = "icon_error_sml.gif";
  protected final static String ERROR_LRG = "icon_error_lrg.gif";
  protected final static String HELP_SML = "icon_help_sml.gif";
  protected final static String HELP_LRG = "icon_help_lrg.gif";
  protected final static String SUCCESS_SML = "icon_success_sml.gif";
  protected final static String SUCCESS_LRG = "icon_success_lrg.gif";
  protected final static String WARNING_SML = "icon_warning_sml.gif";
  protected final static String WARNING_LRG = "icon_warning_lrg.gif";
  protected final static String BLANK = "blank.gif";

  /**
   * These loads run when the class is first initialized, so an unreadable resource here makes that
   * initialization fail, and every later use of the class fails as well.
   */
  public final static Image ICON_INFO_SML = image(INFO_SML);
  public final static Image ICON_INFO_LRG = image(INFO_LRG);
  public final static Image ICON_ERROR_SML = image(ERROR_SML);
  public final static Image ICON_ERROR_LRG = image(ERROR_LRG);
  public final static Image ICON_HELP_SML = image(HELP_SML);
  public final static Image ICON_HELP_LRG = image(HELP_LRG);
  public final static Image ICON_SUCCESS_SML = image(SUCCESS_SML);
  public final static Image ICON_SUCCESS_LRG = image(SUCCESS_LRG);
  public final static Image ICON_WARNING_SML = image(WARNING_SML);
  public final static Image ICON_WARNING_LRG = image(WARNING_LRG);

  /**
   * Resolves the name relative to this class's package. A name that finds no resource gives a null
   * URL, which ImageIO.read rejects with IllegalArgumentException instead of IOException. Read
   * errors are rethrown unchecked as UnhandledException.
   */
  public static Image image(final String resource) {
    try {
      URL imageURL = IconResources.class.getResource(resource);
      return ImageIO.read(imageURL);
    } catch (final IOException ex) {
      throw new UnhandledException(ex);
    }
  }

  /**
   * Reads the file again on every call, since no cache is kept.
   */
  public static ImageIcon imageIcon(final String resource) {
    return new ImageIcon(image(resource));
  }

}
