package ru.galvelor.ekjp.view.views;

import ru.galvelor.ekjp.model.data.PollMyAnswer;

/** Интерфейс работы с данными выбора ответов */
public interface PollAnswersChoice {

    /**
     * Возвращает выбранный ответ
     *
     * @return Модель ответа с данными
     */
    PollMyAnswer getCheckedPollAnswer();
}
