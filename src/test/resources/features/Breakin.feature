Feature: Break-In inspection of a vehicle model

  Scenario: A known model number is inspected
    Given Read the input data for the "BREAKIN" Application to verify "Break-In"
      | TestData | TC_BR_01 |
    And Login into the Breakin application
    And Search by model number
    And Verify the model number and click Submit
    And Verify the Error Message

  Scenario: An unknown model number is refused
    Given Read the input data for the "BREAKIN" Application to verify "Break-In"
      | TestData | TC_BR_02 |
    And Login into the Breakin application
    And Search by model number
    And Verify the Error Message
