package ru.galvelor.ekjp.model.data;

/**
 * A question and its answer (assets/faq.json).
 */
public class Faq {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
