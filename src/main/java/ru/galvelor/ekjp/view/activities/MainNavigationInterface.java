package ru.galvelor.ekjp.view.activities;

/**
 * Общий интерфейс для взаимодействия между {@link MainActivity} и фрагментами.
 */
public interface MainNavigationInterface {
    /*
     * Прокинуть курсор на новую позицию.
     * @param positionItem - позиция.
     */
    void setNewPosition(int positionItem);
}
