/*
 * Abstract widget base that joins BaseWidget with the Observable contract and adds no members.
 */
package app.base;

import core.BaseWidget;
import core.Observable;

public abstract class AbstractBaseWidget extends BaseWidget implements Observable {

}
